/*
 * Reads ahead in a buffered upstream without consuming it: each read copies bytes starting at
 * offset pos of upstream's own buffer, asking upstream to buffer more first. The head segment and
 * its position are captured at creation. A read fails once upstream's head no longer matches,
 * which means upstream was read in between. close only flags this source and leaves upstream open.
 */
package unnamed;

public final class PeekSource implements Source {
    public final BufferedInput upstream;
    public final SegmentedBuffer upstreamBuffer;
    /**
     * Snapshot of upstream's head segment and its read position; expectedPos is -1 when the buffer
     * had no head at creation.
     */
    public BufferSegment expectedSegment;
    public int expectedPos;
    /**
     * Bytes already peeked, which is also the offset in upstreamBuffer where the next copy starts.
     */
    public long pos;
    public boolean closed;

    public PeekSource(BufferedInput upstream) {
        this.upstream = upstream;
        SegmentedBuffer buffer = upstream.buffer();
        this.upstreamBuffer = buffer;
        BufferSegment head = buffer.head;
        this.expectedSegment = head;
        this.expectedPos = head != null ? head.pos : -1;
    }

    @Override
    public final void close() {
        closed = true;
    }

    @Override
    public final long read(SegmentedBuffer sink, long byteCount) {
        sink.getClass();
        if (byteCount < 0) {
            ArgumentChecks.fail(StringUtils.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (!this.closed) {
            BufferSegment segment = this.expectedSegment;
            SegmentedBuffer buffer = this.upstreamBuffer;
            // With no snapshot yet there is nothing to compare, so validation is skipped.
            if (segment != null) {
                BufferSegment head = buffer.head;
                if (segment != head) {
                    StateChecks.fail("Peek source is invalid because upstream source was used");
                    return 0L;
                }
                int pos = this.expectedPos;
                head.getClass();
                if (pos != head.pos) {
                    StateChecks.fail("Peek source is invalid because upstream source was used");
                    return 0L;
                }
            }
            if (byteCount == 0) {
                return 0L;
            }
            // Asks upstream to hold at least one byte past those already peeked; false means
            // nothing is left, reported as -1.
            if (!this.upstream.request(this.pos + 1)) {
                return -1L;
            }
            // An upstream that was empty at creation now has a head, so it is captured for later
            // checks.
            if (this.expectedSegment == null) {
                BufferSegment head = buffer.head;
                if (head != null) {
                    this.expectedSegment = head;
                    this.expectedPos = head.pos;
                }
            }
            long byteStart = this.pos;
            // Copies at most what is buffered beyond pos. For example, byteCount 100, buffer size
            // 30 and pos 10 copy 20 bytes and move pos to 30.
            long min = Math.min(byteCount, buffer.size - byteStart);
            this.upstreamBuffer.copyTo(sink, byteStart, min);
            this.pos += min;
            return min;
        }
        StateChecks.fail("closed");
        return 0L;
    }

    @Override
    public final IoTimeout timeout() {
        return this.upstream.timeout();
    }
}
