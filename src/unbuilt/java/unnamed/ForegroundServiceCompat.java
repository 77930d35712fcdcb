/*
 * Starts a service in the foreground. If the platform refuses with
 * ForegroundServiceStartNotAllowedException, it logs a warning instead of failing.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ForegroundServiceCompat {
    public static void startForegroundCompat(Service service, int id, Notification notification, int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.getInstance();
            String tag = SystemForegroundService.TAG;
            // Level 5 matches Log.WARN, so the warning is written only when the logger allows
            // warnings. Other exceptions still propagate.
            if (logger.loggingLevel <= 5) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
