// Stand-in for the I/O library's internal Base64 alphabet (not public in the served okio).
package unnamed;

import java.nio.charset.StandardCharsets;

public final class Base64Tables {
    public static final byte[] DECODE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.US_ASCII);

    private Base64Tables() {
    }
}
