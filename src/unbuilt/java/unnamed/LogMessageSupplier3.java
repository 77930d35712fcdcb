/*
 * Builds a log message from a stored value only when invoke is called, choosing the text by kind.
 * The kinds cover SharedPreferences values skipped during migration, date parse errors, oversized
 * JSON, unsupported attribute values, and text built by other helpers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogMessageSupplier3 implements Supplier2 {
    public final int kind;
    public final Object value;

    public LogMessageSupplier3(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        var value = this.value;
        switch (kind) {
            case 0: return "Banner value from SharedPreferences: " + value + " is not a String and will not be migrated to DataStore.";
            case 1: return "Content card value from SharedPreferences: " + value + " is not a String and will not be migrated to DataStore.";
            case 2: return "Push max campaign value from SharedPreferences: " + value + " is not a Long and will not be migrated to DataStore.";
            // Kind 3 breaks out of the switch, so the value itself is returned unchanged.
            case 3: break;
            // Kind 4 also breaks out, so its prefixed text reaches the same final return.
            case 4: value = Concat.prefixed(value, "Error parsing date "); break;
            // The reported size is the character length of the serialized JSON, shown against the
            // fixed 76800 limit.
            case 5: return "JSON Object size (" + ((JSONObject) value).toString().length() + " bytes) exceeds " + 76800;
            case 6: return "JSON Array size (" + ((JSONArray) value).toString().length() + " bytes) exceeds " + 76800;
            case 7: return Concat.prefixed(value, "Could not add unsupported custom attribute type with value: ");
            case 8: return bo.app.f3.a(value);
            case 9: return bo.app.s8.a(value);
            // Kinds above 9 and negative kinds land here.
            default: return bo.app.v9.a(value);
        }

        return value;
    }
}
