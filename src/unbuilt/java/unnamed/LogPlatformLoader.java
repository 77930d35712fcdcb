/*
 * Picks the logging platform once, during class initialization. It uses the default instance if
 * its class can be loaded, and otherwise tries the first three names in
 * LoggingPlatform.CLASS_NAMES in order, keeping the first one that constructs. If all three fail,
 * initialization throws IllegalStateException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LogPlatformLoader {

    public static final LoggingPlatform platform;

    static {
        LoggingPlatform found;
        try {
            found = DefaultLoggingPlatform.INSTANCE;
        } catch (NoClassDefFoundError unused) {
            found = null;
        }
        if (found == null) {
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (true) {
                // Checks only the first three entries; the error message lists each failed name
                // with its cause.
                if (i >= 3) {
                    throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
                }
                String str = LoggingPlatform.CLASS_NAMES[i];
                try {
                    // Calls the public no-argument constructor; an exception from the constructor
                    // arrives wrapped in InvocationTargetException.
                    found = (LoggingPlatform) Class.forName(str).getConstructor(null).newInstance(null);
                    break;
                } catch (Throwable th) {
                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    if (th instanceof InvocationTargetException) {
                        // Unwraps the constructor's own exception so the message shows the real
                        // cause.
                        th = th.getCause();
                    }
                    sb.append(th);
                    i++;
                }
            }
        }
        platform = found;
    }
}
