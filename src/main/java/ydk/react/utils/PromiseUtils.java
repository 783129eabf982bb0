/*
 * Turns a Java value into something a React Native Promise can resolve with. Strings, Booleans,
 * numbers and values that are already writable go through unchanged. Any other value is serialized
 * to Gson's JSON tree, and then toMap and toArray walk that tree, calling each other for nested
 * objects and arrays.
 */
package ydk.react.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class PromiseUtils {

    /**
     * Resolves with what the bridge carries: anything but a String, Boolean, number, WritableMap or
     * WritableArray as the map or array of its Gson JSON.
     */
    public static void resolve(Promise promise, Object data) {
        if (data instanceof String || data instanceof Boolean || data instanceof Number
                || data instanceof WritableMap || data instanceof WritableArray) {
            promise.resolve(data);
            return;
        }
        // A top-level JSON array becomes a WritableArray, and every other tree is read as an
        // object. For example, listOf(1, "a") becomes [1.0, "a"].
        JsonElement json = new Gson().toJsonTree(data);
        promise.resolve(json.isJsonArray() ? toArray(json.getAsJsonArray()) : toMap(json.getAsJsonObject()));
    }

    private static WritableMap toMap(JsonObject json) {
        WritableMap map = Arguments.createMap();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            // Objects, arrays and null are tested before getAsJsonPrimitive, which only applies to
            // primitives.
            if (value.isJsonObject()) {
                map.putMap(key, toMap(value.getAsJsonObject()));
            } else if (value.isJsonArray()) {
                map.putArray(key, toArray(value.getAsJsonArray()));
            } else if (value.isJsonNull()) {
                // With Gson's default settings, null object fields are already left out of the
                // tree. This is why YdkTest's expected map has only three keys.
                map.putNull(key);
            } else if (value.getAsJsonPrimitive().isBoolean()) {
                map.putBoolean(key, value.getAsBoolean());
            } else if (value.getAsJsonPrimitive().isNumber()) {
                // Every number becomes a double, so 2001 arrives as 2001.0 and type information is
                // lost.
                map.putDouble(key, value.getAsDouble());
            } else {
                // Any primitive left at this point is a string.
                map.putString(key, value.getAsString());
            }
        }
        return map;
    }

    private static WritableArray toArray(JsonArray json) {
        WritableArray array = Arguments.createArray();
        // The branches match toMap's, in the same order, using push instead of put.
        for (JsonElement value : json) {
            if (value.isJsonObject()) {
                array.pushMap(toMap(value.getAsJsonObject()));
            } else if (value.isJsonArray()) {
                array.pushArray(toArray(value.getAsJsonArray()));
            } else if (value.isJsonNull()) {
                array.pushNull();
            } else if (value.getAsJsonPrimitive().isBoolean()) {
                array.pushBoolean(value.getAsBoolean());
            } else if (value.getAsJsonPrimitive().isNumber()) {
                array.pushDouble(value.getAsDouble());
            } else {
                array.pushString(value.getAsString());
            }
        }
        return array;
    }
}
