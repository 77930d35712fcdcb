// Stand-in for the Kotlin standard library's error() (inline only, not callable from Java): fails
// with the message.
package unnamed;

public final class LogUtils {
    private LogUtils() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
