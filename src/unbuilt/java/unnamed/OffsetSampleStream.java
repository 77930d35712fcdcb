/*
 * Decorator that forwards every call to an upstream sample source while shifting times by
 * offsetUs. Read samples gain the offset, and skip targets lose it.
 */
package unnamed;

public final class OffsetSampleStream implements TimedSampleSource {
    public final TimedSampleSource upstream;
    public final long offsetUs;


    public OffsetSampleStream(TimedSampleSource timedSampleSource, long j) {
        this.upstream = timedSampleSource;
        this.offsetUs = j;
    }

    @Override
    public final void checkForError() {
        this.upstream.checkForError();
    }

    @Override
    public final int readSample(FormatInfo formatInfo, SampleBuffer sampleBuffer, int i) {
        int result = this.upstream.readSample(formatInfo, sampleBuffer, i);
        // Shift the time of a read sample by the stream offset.
        if (result == -4) {
            sampleBuffer.timeUs += this.offsetUs;
        }
        return result;
    }

    @Override
    public final boolean isAvailable() {
        return this.upstream.isAvailable();
    }

    @Override
    public final int skip(long j) {
        // Converts back to upstream time: with offsetUs 1000, skip(5000) asks upstream to skip to
        // 4000.
        return this.upstream.skip(j - this.offsetUs);
    }
}
