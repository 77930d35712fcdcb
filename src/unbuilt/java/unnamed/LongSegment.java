/*
 * Steps over a range of indices and reports the start and end time of the current one, read from
 * either a SegmentTimeline (type 0) or a ChunkedStream (type 1). Every time read goes through
 * checkInBounds first; the chunk end time gets this check through getStartTime.
 */
package unnamed;

public final class LongSegment extends ChunkIndexIterator {
    public final int type;
    public final Object source;

    @Override
    public final long getStartTime() {
        long result;
        switch (this.type) {
            case 0:
                this.checkInBounds();
                result = ((SegmentTimeline)this.source).getSegmentStartTime(this.currentIndex);
                break;
            default:
                this.checkInBounds();
                // Chunk arrays are indexed by int, so the long index is narrowed here.
                int index = (int)this.currentIndex;
                result = ((ChunkedStream)this.source).chunkStartTimes[index];
        }

        return result;
    }

    @Override
    public final long getEndTime() {
        long result;
        switch (this.type) {
            case 0:
                this.checkInBounds();
                result = ((SegmentTimeline)this.source).getSegmentEndTime(this.currentIndex);
                break;
            default:
                // End time is derived as start plus chunk duration; for a chunk starting at 1000
                // with duration 500, this gives 1500.
                result = this.getStartTime() + ((ChunkedStream)this.source).getChunkDuration((int)this.currentIndex);
        }

        return result;
    }

    public LongSegment(SegmentTimeline timeline, long fromIndex, long toIndex) {
        super(fromIndex, toIndex);
        this.type = 0;
        this.source = timeline;
    }

    public LongSegment(ChunkedStream memory, int index) {
        // The range runs from index up to the last chunk; with chunkCount 5 and index 2, the
        // bounds are 2 and 4.
        super(index, memory.chunkCount - 1);
        this.type = 1;
        this.source = memory;
    }
}
