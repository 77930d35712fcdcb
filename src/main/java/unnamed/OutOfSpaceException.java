/*
 * Signals that a write into a fixed-size byte array would overflow, keeping the
 * IndexOutOfBoundsException that caused it as the cause.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class OutOfSpaceException extends IOException {
    /**
     * The detail message adds position, limit and length: writing 8 bytes at position 10 with
     * limit 16 gives "Pos: 10, limit: 16, len: 8".
     */
    public OutOfSpaceException(long j, long j2, int i, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(new StringBuilder("Pos: ").append(j).append(", limit: ").append(j2).append(", len: ").append(i).toString()), indexOutOfBoundsException);
        Locale locale = Locale.US;
    }

    public OutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
