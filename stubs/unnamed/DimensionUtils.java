// Stand-in for the I/O library's internal byte-count check (not public in the served okio): the
// count, if the array holds it.
package unnamed;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int checkRange(int byteCount, int size) {
        if (byteCount < 0 || byteCount > size) {
            throw new IndexOutOfBoundsException("byteCount=" + byteCount + " size=" + size);
        }
        return byteCount;
    }
}
