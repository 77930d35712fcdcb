/*
 * Growable byte accumulator: while enabled, append copies encodedResult from index encodedSize up
 * to maxSize onto the end of buffer, and when disabled it does nothing.
 */
package unnamed;

import java.util.Arrays;

public final class StreamBuffer {
    public static final byte[] NAL_START_CODE = {0, 0, 1};
    public byte[] buffer;
    public boolean enabled;

    public int size;
    public int offset;
    public final void append(byte[] encodedResult, int encodedSize, int maxSize) {
        if (enabled) {
            int remainSize = maxSize - encodedSize;
            byte[] encodedResultBuffer = buffer;
            // Capacity grows to twice what is needed: size 10 plus 6 new bytes on a 12-byte array
            // grows it to 32.
            if (buffer.length < this.size + remainSize) {
                encodedResultBuffer = Arrays.copyOf(encodedResultBuffer, (this.size + remainSize) * 2);
                buffer = encodedResultBuffer;
            }
            System.arraycopy(encodedResult, encodedSize, encodedResultBuffer, this.size, remainSize);
            this.size += remainSize;
        }
    }
}
