/*
 * Wraps a JSON object whose top-level keys are filtered by a validator and whose values are
 * normalized in place. Dates become formatted strings, arrays go through a converter, and nested
 * objects are normalized recursively without key filtering. The constructor mutates the object it
 * is given and keeps that same instance. copy makes a text round-trip through a new object, so the
 * copy is sanitized again; on any failure it logs a warning and returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a JSON object whose keys are validated and whose values are converted to JSON-friendly forms.
 */
public final class JsonWrapper implements JsonSerializable {
    public static final bo.app.b3 KEY_VALIDATOR = new bo.app.b3();
    public JSONObject jsonObject = new JSONObject();

    public JsonWrapper() {}

    /**
     * A JSONException raised while sanitizing propagates, and the field is then left unassigned.
     */
    public JsonWrapper(JSONObject jsonObject) throws JSONException {
        sanitizeJsonKeysAndValues(jsonObject, true);
        this.jsonObject = jsonObject;
    }

    public final JsonWrapper copy() {
        try {
            return new JsonWrapper(new JSONObject(jsonObject.toString()));
        } catch (Exception e) {
            CopyLogMessage message = new CopyLogMessage(29);
            SdkLogger.log(this, LogPriority.W, e, false, message, 4);
            return null;
        }
    }

    /**
     * Drops invalid keys when the flag is set and converts dates, arrays and nested objects in place.
     */
    public static JSONObject sanitizeJsonKeysAndValues(JSONObject sanitized, boolean fromRfc3339Format)
            throws JSONException {
        // Keys are snapshotted into a list first, so removing or replacing entries below does not
        // touch the live key iterator.
        ArrayList<String> keys = new ArrayList<>();
        Iterator<String> iterator = sanitized.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        int size = keys.size();
        int i = 0;
        while (i < size) {
            String key = keys.get(i);
            i++;
            // The flag only switches key validation on. Nested calls pass false, so only top-level
            // keys are ever removed.
            if (fromRfc3339Format && !KEY_VALIDATOR.a(key)) {
                sanitized.remove(key);
                continue;
            }
            Object value = sanitized.get(key);
            // The checks below test the original value, so a Date replaced here matches none of
            // them.
            if (value instanceof Date) {
                sanitized.put(key, DateFormatter.format(2, (Date) value));
            }
            if (value instanceof JSONArray) {
                sanitized.put(key, bo.app.c3.a((JSONArray) value));
            }
            if (value instanceof JSONObject) {
                JSONObject nested = (JSONObject) value;
                // The nested object is cleaned in place and put back under the same key.
                sanitizeJsonKeysAndValues(nested, false);
                sanitized.put(key, nested);
            }
        }
        return sanitized;
    }

    @Override
    public final Object forJsonPut() {
        return jsonObject;
    }
}
