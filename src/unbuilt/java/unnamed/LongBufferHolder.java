package unnamed;

public abstract class LongBufferHolder {
    public static final int[] EMPTY_INTS;

    static {
        long[] metadata = ScatterTables.EMPTY_GROUP;
        int capacity = ScatterTables.capacityFor(0);

        int min;
        if (capacity > 0) {
            min = ScatterTables.normalizeCapacity(capacity);
            min = Math.max(7, min);
        } else {
            min = 0;
        }

        if (min != 0) {
            metadata = new long[(min + 15 & -8) >> 3];
            LongArrays.fillEmpty(metadata);
        }

        // Marks the sentinel byte that ends the metadata table
        int index = min >> 3;
        int offset = (min & 7) << 3;
        metadata[index] = (metadata[index] & ~((long)255 << offset)) | ((long)255 << offset);
        int[] values = new int[min];
        EMPTY_INTS = new int[0];
    }
}
