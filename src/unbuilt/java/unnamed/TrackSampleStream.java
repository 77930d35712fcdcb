/*
 * Reads samples for one track group of a MediaChunkSource through the sample queue that the group
 * is bound to. bindSampleQueue must run once before reading. It moves binding from -1 to a queue
 * index, to -2 when no queue can be claimed, or to -3 when the group has no queue but is listed as
 * optional. Reads, skips and readiness checks then share the owner's sampleQueues, mediaChunks,
 * loadingFinished and pending-reset state, and readData also trims the owner's chunk list and
 * reports format changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackSampleStream implements SampleSourceStream {

    public final MediaChunkSource owner;
    /**
     * -1 means unbound, -2 means binding failed, -3 means an optional group without a queue, and
     * any other value is an index into owner.sampleQueues.
     */
    public int binding;
    public final int groupIndex;


    public TrackSampleStream(MediaChunkSource chunkSource, int group) {
        this.owner = chunkSource;
        this.groupIndex = group;
        this.binding = -1;
    }

    public final void bindSampleQueue() {
        // Binding is one-shot, so a second call fails this check.
        Checks.checkState(binding == -1);
        MediaChunkSource chunkSource = this.owner;
        chunkSource.assertPrepared();
        chunkSource.groupToQueueIndex.getClass();
        int[] queueIndices = chunkSource.groupToQueueIndex;
        int group = this.groupIndex;
        int queueIndex = queueIndices[group];
        if (queueIndex == -1) {
            this.binding = chunkSource.optionalTrackGroups.contains(chunkSource.trackGroups.get(group)) ? -3 : -2;
        } else {
            boolean[] enabled = chunkSource.queueEnabled;
            // queueEnabled marks a queue as claimed, so a later stream for the same queue finds it
            // taken and gets -2.
            if (!enabled[queueIndex]) {
                enabled[queueIndex] = true;
                this.binding = queueIndex;
            } else {
                this.binding = -2;
            }
        }
    }

    @Override
    public final void maybeThrowError() {
        try {
            int state = this.binding;
            MediaChunkSource chunkSource = this.owner;
            // -2 raises an error naming the MIME type of the group's first format, -1 forwards
            // only the owner's error, and -3 throws nothing. A bound stream checks the owner and
            // then its own queue.
            if (state == -2) {
                chunkSource.assertPrepared();
                throw new IllegalSampleQueueStateException(EnumUtils.concat("Unable to bind a sample queue to TrackGroup with MIME type ", chunkSource.trackGroups.get(this.groupIndex).formats[0].sampleMimeType, "."));
            } else if (state == -1) {
                chunkSource.maybeThrowError();
            } else if (state != -3) {
                chunkSource.maybeThrowError();
                chunkSource.sampleQueues[this.binding].maybeThrowError();
            }
        } catch (Throwable throwable) {
            // Rethrows any failure, checked ones included, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    public final boolean hasBinding() {
        int state = this.binding;
        return (state == -1 || state == -3 || state == -2) ? false : true;
    }

    @Override
    public final boolean isReady() {
        // -3 is always ready, matching readData, which answers that state at once.
        if (this.binding != -3) {
            if (hasBinding() && !this.owner.isPendingReset()) {
                int queue = this.binding;
                MediaChunkSource chunkSource = this.owner;
                if (chunkSource.sampleQueues[queue].isReady(chunkSource.loadingFinished)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int skipData(long positionUs) {
        if (!hasBinding() || this.owner.isPendingReset()) {
            return 0;
        }
        int queue = this.binding;
        MediaChunkSource chunkSource = this.owner;
        SampleBufferQueue sampleQueue = chunkSource.sampleQueues[queue];
        int skipCount = sampleQueue.getSkipCount(positionUs, chunkSource.loadingFinished);
        ArrayList chunks = chunkSource.mediaChunks;
        Object last;
        if (chunks != null) {
            last = !chunks.isEmpty() ? EnumUtils.getFromEnd(chunks, 1) : null;
        } else {
            Iterator iterator = chunks.iterator();
            last = null;
            while (iterator.hasNext()) {
                last = iterator.next();
            }
        }
        ChunkInfo chunkInfo = (ChunkInfo) last;
        // If the newest chunk isn't published, skipping stops before that chunk's first sample in
        // this queue. For example, read index 10, first sample 14 and a skip count of 20 give 4.
        if (!(chunkInfo == null || chunkInfo.isPublished())) {
            int readIndex = sampleQueue.getReadIndex();
            skipCount = Math.min(skipCount, chunkInfo.getFirstSampleIndex(queue) - readIndex);
        }
        sampleQueue.skip(skipCount);
        return skipCount;
    }

    @Override
    public final int readData(FormatCarrier formatHolder, SampleBuffer buffer, int flags) {
        if (this.binding == -3) {
            // For -3, adds flag 4 to the buffer and returns -4 without touching any queue.
            buffer.addFlag(4);
            return -4;
        } else if (!hasBinding()) {
            // -3 is returned whenever nothing can be read: no binding, a pending reset, or an
            // unpublished head chunk.
            return -3;
        } else {
            int queue = this.binding;
            MediaChunkSource chunkSource = this.owner;
            ArrayList chunks = chunkSource.mediaChunks;
            if (chunkSource.isPendingReset()) {
                return -3;
            }
            if (!chunks.isEmpty()) {
                // Drops leading chunks that no enabled queue still reads from. It stops at the
                // first chunk whose uid some enabled queue peeks and never removes the last chunk.
                // For example, uids [5, 6, 7] with a queue peeking 6 drop only 5.
                int discardTo = 0;
                while (discardTo < chunks.size() - 1) {
                    int uid = ((ChunkInfo) chunks.get(discardTo)).uid;
                    int length = chunkSource.sampleQueues.length;
                    boolean found = false;
                    for (int candidate = 0; candidate < length; candidate++) {
                        if (chunkSource.queueEnabled[candidate] && chunkSource.sampleQueues[candidate].peekSourceId() == uid) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        break;
                    }
                    discardTo++;
                }
                MathUtil.removeRange(chunks, 0, discardTo);
                PendingChunk pendingChunk = (ChunkInfo) chunks.get(0);
                TrackFormat format = pendingChunk.trackFormat;
                // Each new head-chunk format is reported once, then kept in upstreamFormat so a
                // repeat is not reported again.
                if (!format.equals(chunkSource.upstreamFormat)) {
                    chunkSource.eventDispatcher.downstreamFormatChanged(chunkSource.trackType, format, pendingChunk.selectionReason, pendingChunk.selectionData, pendingChunk.startTime);
                }
                chunkSource.upstreamFormat = format;
            }
            if (!chunks.isEmpty() && !((ChunkInfo) chunks.get(0)).isPublished()) {
                return -3;
            }
            int result = chunkSource.sampleQueues[queue].read(formatHolder, buffer, flags, chunkSource.loadingFinished);
            if (result == -5) {
                TrackFormat readFormat = (TrackFormat) formatHolder.format;
                readFormat.getClass();
                // On result -5, formatHolder holds a format. For the primary queue, that format is
                // merged with the format of the chunk whose uid matches the queue's source id.
                // When no chunk matches, it is merged with fallbackFormat, which must then be
                // non-null.
                if (queue == chunkSource.primaryQueueIndex) {
                    int uid = TrackTypes.toChunkUid(chunkSource.sampleQueues[queue].peekSourceId());
                    int chunkIndex = 0;
                    while (chunkIndex < chunks.size() && ((ChunkInfo) chunks.get(chunkIndex)).uid != uid) {
                        chunkIndex++;
                    }
                    TrackFormat baseFormat;
                    if (chunkIndex < chunks.size()) {
                        baseFormat = ((ChunkInfo) chunks.get(chunkIndex)).trackFormat;
                    } else {
                        baseFormat = chunkSource.fallbackFormat;
                        baseFormat.getClass();
                    }
                    readFormat = readFormat.mergeWith(baseFormat);
                }
                formatHolder.format = readFormat;
            }
            return result;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
