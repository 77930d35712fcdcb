/*
 * Converts maps and JSON arrays into new containers that hold only JSON-friendly values.
 * sanitizeMap and sanitizeJsonArray call each other, so maps inside arrays and arrays inside maps
 * are cleaned in turn. Date values at any depth become formatted strings. Keys that are not
 * strings are logged as a warning and dropped; removedKeysMessage builds the text for that
 * warning.
 */
package app;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateTimeUtils;
import unnamed.ErrorCategory;
import unnamed.ListMessage;
import unnamed.MapCapacity;
import unnamed.SdkLogger;

public abstract class JsonSanitizer {
    // Keeps string keys with JSON-compatible values; dates are formatted and nested maps and arrays sanitized.
    public static final LinkedHashMap sanitizeMap(Map map) throws JSONException {
        // This first pass only collects the rejected keys for the warning; the filtering itself
        // happens in the next loop.
        Iterable objects = map.keySet();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object next : objects) {
            if (next instanceof String) {
                arrayList.add(next);
            } else {
                arrayList2.add(next);
            }
        }
        if (!arrayList2.isEmpty()) {
            ListMessage supplier = new ListMessage(2, arrayList2);
            SdkLogger.log(map, ErrorCategory.W, null, false, supplier, 6);
        }
        LinkedHashMap stringKeyMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() instanceof String) {
                stringKeyMap.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap supportedMap = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) stringKeyMap.entrySet()) {
            Object value = entry2.getValue();
            // Values of other types, such as Float, List or custom objects, are dropped without
            // any warning, while null values are kept; for example {"a":1.5f,"b":null} becomes
            // {"b":null}.
            if ((value instanceof Date) || (value instanceof Map) || (value instanceof Long) || (value instanceof Integer) || (value instanceof Double) || (value instanceof Boolean) || (value instanceof String) || (value instanceof JSONObject) || (value instanceof JSONArray) || value == null) {
                supportedMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        // Sized for the supported entries up front, since the output has exactly that many.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapCapacity.forSize(supportedMap.size()));
        for (Map.Entry entry3 : (Set<Map.Entry>) supportedMap.entrySet()) {
            String str = (String) entry3.getKey();
            Object value2 = entry3.getValue();
            if (value2 instanceof Date) {
                value2 = DateTimeUtils.format(2, (Date) value2);
            } else if (value2 instanceof JSONArray) {
                value2 = sanitizeJsonArray((JSONArray) value2);
            } else if (value2 instanceof Map) {
                // Nested maps lose their own non-string keys and unsupported values. JSONObject
                // values are passed through as they are, so Dates inside them stay unformatted.
                value2 = sanitizeMap((Map) value2);
            }
            linkedHashMap.put(str, value2);
        }
        return linkedHashMap;
    }

    public static final String removedKeysMessage(List list) {
        return "Removing non-string keys from map. Removed keys: " + list;
    }

    public static final JSONArray sanitizeJsonArray(JSONArray jSONArray) throws JSONException {
        JSONArray jSONArray2 = new JSONArray();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            // Unlike sanitizeMap, an array keeps every element whatever its type; only Dates,
            // nested arrays and maps are converted.
            Object obj = jSONArray.get(i);
            if (obj instanceof Date) {
                jSONArray2.put(DateTimeUtils.format(2, (Date) obj));
            } else if (obj instanceof JSONArray) {
                jSONArray2.put(sanitizeJsonArray((JSONArray) obj));
            } else if (obj instanceof Map) {
                jSONArray2.put(sanitizeMap((Map) obj));
            } else {
                jSONArray2.put(obj);
            }
        }
        return jSONArray2;
    }
}
