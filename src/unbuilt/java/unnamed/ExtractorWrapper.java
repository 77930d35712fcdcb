/*
 * An extractor whose behavior is chosen by its constructor. The TrackFormat constructor sets mode
 * 0, which exposes the whole input as one track. The int-flags constructor sets mode 1, which
 * forwards every call to an inner reader. Each interface method switches on mode, so mode and the
 * runtime type of delegate must agree.
 */
package unnamed;

public final class ExtractorWrapper implements ContainerExtractor {
    // 0: emits a single track with the given format; 1: delegates to the wrapped extractor
    public final int mode;
    /**
     * Holds the TrackFormat in mode 0 and a ContainerExtractor in mode 1; the casts in each method
     * rely on that pairing.
     */
    public final Object delegate;

    public ExtractorWrapper(TrackFormat format) {
        this.mode = 0;
        this.delegate = format;
    }

    private final void onReset() {
    }

    private final void onSeek(long position, long timeUs) {
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws MediaParseException {
        switch (this.mode) {
            case 0:
                // Mode 0 discards up to Integer.MAX_VALUE bytes per call, returning -1 only when
                // skip reports -1 and 0 otherwise.
                return input.skip(2147483647) == -1 ? -1 : 0;
            default:
                return ((ContainerExtractor) this.delegate).read(input, seekPosition);
        }
    }

    @Override
    public final boolean sniff(MediaInput input) {
        switch (this.mode) {
            case 0:
                // Mode 0 accepts every input without reading it.
                return true;
            default:
                return ((ContainerExtractor) this.delegate).sniff(input);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch (this.mode) {
            case 0:
                break;
            default:
                ((ContainerExtractor) this.delegate).seek(position, timeUs);
                break;
        }
    }

    @Override
    public final void init(MediaOutput output) {
        switch (this.mode) {
            case 0:
                // Track 0 is declared, the seek map is set and tracks are ended before the format
                // is emitted on the track.
                TrackSink trackOutput = output.track(0, 3);
                output.seekMap(new UnseekableMap(-9223372036854775807L));
                output.endTracks();
                TrackFormat inputFormat = (TrackFormat) this.delegate;
                TrackFormatBuilder builder = inputFormat.buildUpon();
                // The emitted format keeps the input format's other fields, replaces the sample
                // MIME type with normalized text/x-unknown, and moves the original sample MIME
                // type into codecs.
                builder.sampleMimeType = MimeTypeUtils.normalize("text/x-unknown");
                builder.codecs = inputFormat.sampleMimeType;
                CommonHelpers.emitFormat(builder, trackOutput);
                return;
            default:
                ((ContainerExtractor) this.delegate).init(output);
                return;
        }
    }

    @Override
    public final void release() {
        switch (this.mode) {
            case 0:
                break;
            default:
                ((ContainerExtractor) this.delegate).release();
                break;
        }
    }

    public ExtractorWrapper(int flags) {
        this.mode = 1;
        // Only bit 0 of flags is tested: when set it chooses the JPEG single-sample reader, when
        // clear the motion photo reader.
        if ((flags & 1) != 0) {
            // 65496 is 0xFFD8, the JPEG start-of-image marker
            this.delegate = new SingleSampleReader(65496, 2, "image/jpeg");
        } else {
            this.delegate = new MotionPhotoReader();
        }
    }
}
