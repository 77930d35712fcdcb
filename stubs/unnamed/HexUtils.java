// Stand-in for the I/O library's internal hex-digit decoding (not public in the served okio).
package unnamed;

public final class HexUtils {
    private HexUtils() {
    }

    public static int digit(char c) {
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
