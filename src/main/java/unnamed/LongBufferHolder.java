/*
 * Runs a static initializer that sizes and fills a scatter-map style metadata table for the
 * capacity given by ScatterMapKt, marks its end byte, and then sets EMPTY_INTS to a shared
 * zero-length int array.
 */
package unnamed;

import androidx.collection.ScatterMapKt;

import java.util.Arrays;

public abstract class LongBufferHolder {
    public static final int[] EMPTY_INTS;

    static {
        long[] metadata = ScatterMapKt.EmptyGroup;
        int capacity = ScatterMapKt.unloadedCapacity(0);

        int min;
        if (capacity > 0) {
            min = ScatterMapKt.normalizeCapacity(capacity);
            // Any non-zero capacity is raised to at least 7 slots.
            min = Math.max(7, min);
        } else {
            min = 0;
        }

        if (min != 0) {
            // Rounds the slot bytes plus sentinel up to whole eight-byte longs; for min 7, (7 +
            // 15) & -8 is 16, giving two longs.
            metadata = new long[(min + 15 & -8) >> 3];
            Arrays.fill(metadata, ScatterMapKt.AllEmpty);
        }

        // Marks the sentinel byte that ends the metadata table
        int index = min >> 3;
        // For min 7, index is 0 and offset is 56, so the top byte of the first long is cleared and
        // then set to 255.
        int offset = (min & 7) << 3;
        metadata[index] = (metadata[index] & ~((long)255 << offset)) | ((long)255 << offset);
        int[] values = new int[min];
        EMPTY_INTS = new int[0];
    }
}
