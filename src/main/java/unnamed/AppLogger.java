/*
 * Sends purchase-code log calls to Logcat, mapping each OpenIapLog level to the Log method of the
 * matching priority. The shared enabled flag starts on and silences all output at once when
 * cleared.
 */
package unnamed;

import dev.hyo.openiap.OpenIapLog;

import android.util.Log;
import java.util.concurrent.atomic.AtomicBoolean;

/** The purchase code's log: writes to Logcat under the caller's tag while enabled. */
public final class AppLogger {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    private AppLogger() {
    }

    public static void log(OpenIapLog.Level level, String message, Throwable error, String tag) {
        if (!enabled.get()) {
            return;
        }
        switch (level) {
            case Debug:
                Log.d(tag, message, error);
                break;
            case Info:
                Log.i(tag, message, error);
                break;
            case Warn:
                Log.w(tag, message, error);
                break;
            // Any level other than Debug, Info and Warn logs at error priority.
            default:
                Log.e(tag, message, error);
                break;
        }
    }
}
