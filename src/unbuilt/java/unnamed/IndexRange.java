/*
 * Abstract block of elements given by a start and a length. rangeAfter builds an IndexBlock
 * beginning at start plus length, so start 4 with length 3 gives 7, and emptyRange builds one
 * beginning at 0.
 */
package unnamed;

public abstract class IndexRange {
    public final int length;
    public final int start;

    public static IndexBlock rangeAfter(IndexRange range) {
        int end = range.start + range.length;
        return new IndexBlock(end, 1);
    }

    public static IndexBlock emptyRange() {
        return new IndexBlock(0, 1);
    }

    public IndexRange(int i, int i2) {
        this.start = i;
        this.length = i2;
    }

    public abstract Object getElement(int i);
}
