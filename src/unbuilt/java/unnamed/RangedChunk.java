/*
 * Load task that keeps a saved offset next to the starting offset and chunk size passed up;
 * getNextOffset moves one past it.
 */
package unnamed;

public abstract class RangedChunk extends BaseLoadTask {

    public final long offset;

    public RangedChunk(w61 context, ImageRequest imageRequest, el2 imageProcessor, int priority,
                          Object remoteUrl, long startingOffset, long chunkSize, long savedOffset) {
        super(context, imageRequest, 1, imageProcessor, priority, remoteUrl, startingOffset, chunkSize);
        if (imageProcessor == null) {
            throw new NullPointerException();
        } else {
            this.offset = savedOffset;
        }
    }

    public long getNextOffset() {
        // -1 stays -1; offset 99 gives 100.
        return this.offset != -1L ? this.offset + 1L : -1L;
    }

    public abstract boolean isComplete();

}
