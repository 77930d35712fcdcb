/*
 * Converts org.json trees into React Native WritableMap and WritableArray values, recursing
 * through nested objects and arrays. toWritableMap renames keys through a lookup table and turns
 * renaming off for everything beneath a key listed in keptAsIs. toWritableArray has no keys of its
 * own and passes both collections unchanged to each element. Each leaf is typed by the order of
 * the instanceof tests: boolean, int, any other number as a double, JSON null, and anything else
 * as its string form.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns the engagement SDK's JSON into the maps and arrays that reach JavaScript. */
public final class JsonConversions {
    private JsonConversions() {
    }

    /**
     * Copies json into a map, naming each key as renames gives it (or as it is). What lies under a
     * key of keptAsIs is copied with its own keys unchanged.
     */
    public static WritableMap toWritableMap(JSONObject json, Collection keptAsIs, Map renames) throws JSONException {
        WritableMap map = Arguments.createMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = json.get(key);
            // The key itself is renamed even when it is listed in keptAsIs; only what lies beneath
            // it keeps its names.
            String name = renames.containsKey(key) ? (String) renames.get(key) : key;
            // Once a key is in keptAsIs, both tables become empty for its whole subtree. For
            // example, with renames {id: key} and keptAsIs {raw}, a top-level id becomes key,
            // while raw.id stays id.
            Map innerRenames = keptAsIs.contains(key) ? Collections.emptyMap() : renames;
            Collection innerKept = keptAsIs.contains(key) ? Collections.emptySet() : keptAsIs;
            if (value instanceof JSONObject) {
                map.putMap(name, toWritableMap((JSONObject) value, innerKept, innerRenames));
            } else if (value instanceof JSONArray) {
                map.putArray(name, toWritableArray((JSONArray) value, innerKept, innerRenames));
            } else if (value instanceof Boolean) {
                map.putBoolean(name, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(name, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(name, ((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                map.putNull(name);
            } else {
                map.putString(name, value.toString());
            }
        }
        return map;
    }

    public static WritableArray toWritableArray(JSONArray json, Collection keptAsIs, Map renames) throws JSONException {
        WritableArray array = Arguments.createArray();
        for (int i = 0; i < json.length(); i++) {
            Object value = json.get(i);
            if (value instanceof JSONObject) {
                // An array passes the caller's tables on unchanged, so an array under a kept key
                // also keeps the keys of its nested objects as they are.
                array.pushMap(toWritableMap((JSONObject) value, keptAsIs, renames));
            } else if (value instanceof JSONArray) {
                array.pushArray(toWritableArray((JSONArray) value, keptAsIs, renames));
            } else if (value instanceof Boolean) {
                array.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                array.pushInt((Integer) value);
            } else if (value instanceof Number) {
                array.pushDouble(((Number) value).doubleValue());
            } else if (value == JSONObject.NULL) {
                array.pushNull();
            } else {
                array.pushString(value.toString());
            }
        }
        return array;
    }
}
