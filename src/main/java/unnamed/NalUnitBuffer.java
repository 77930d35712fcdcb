/*
 * Appends byte ranges to a growable array, but only while enabled is set. nalLength counts the
 * bytes held, and each append writes at that position and then advances it.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer {
    public static final byte[] START_CODE = new byte[]{(byte)0, (byte)0, (byte)1};
    public boolean enabled;
    public int nalOffset;
    public int nalLength;
    public int markerOffset;
    public byte[] nalData;

    public final void append(byte[] data, int start, int end) {
        if (this.enabled) {
            int length = end - start;
            byte[] buffer = this.nalData;
            int capacity = buffer.length;
            int required = this.nalLength + length;
            // The array grows to twice the needed size, so 10 bytes held plus 8 new with capacity
            // 16 gives a 36-byte array. nalData must be non-null before the first enabled append.
            if (capacity < required) {
                this.nalData = Arrays.copyOf(buffer, required * 2);
            }

            System.arraycopy(data, start, this.nalData, this.nalLength, length);
            this.nalLength += length;
        }
    }
}
