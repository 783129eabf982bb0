/*
 * Parses the generated YDK_CONFIG JSON once, at class load; getNode maps one named top-level
 * object onto the given type using Gson.
 */
package ydk.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class YdkConfig {
    static JsonObject config = new JsonParser().parse(BuildConfig.YDK_CONFIG).getAsJsonObject();

    public static <T> T getNode(Class<T> typeT, String key) {
        return new Gson().fromJson(config.getAsJsonObject(key), typeT);
    }
}
