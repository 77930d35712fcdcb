/*
 * Holds one log string with a timestamp, and turns both into a JSON object with the keys log and
 * time.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DateTimeUtils;
import unnamed.JsonSerializable;

public final class LogEntry implements JsonSerializable {
    /**
     * Set when the object is built, so the time records when the entry was created, not when it
     * was serialized.
     */
    public final long time = DateTimeUtils.currentTime();
    public final String log;

    public LogEntry(String logs) {
        this.log = logs;
    }

    @Override
    public final Object forJsonPut() {
        try {
            return new JSONObject().put("log", this.log).put("time", this.time);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
