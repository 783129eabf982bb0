package ydk.core.utils;

import com.google.gson.Gson;

import java.util.Map;

public class MapUtils {

    /**
     * Maps through Gson's JSON tree, as YdkConfig does; numbers from JavaScript arrive as Double.
     */
    public static <T> T toObject(Map<String, Object> map, Class<T> clazz) {
        Gson gson = new Gson();
        // A new Gson is made on each call, and map keys that match no field are dropped.
        return gson.fromJson(gson.toJsonTree(map), clazz);
    }
}
