/*
 * Detects and extracts a single still image in one of three container formats chosen by the
 * variant. sniff only peeks at the first twelve bytes through a reused four-byte scratch buffer,
 * checking a box type and brand or a RIFF header and form type. read, seek and init forward
 * unchanged to a SingleImageReader built with the matching image MIME type, and release does
 * nothing.
 */
package unnamed;

public final class ImageFormatExtractor implements Extractor {
    /**
     * Variant 0 pairs the AVIF reader with the avif brand check, 1 the HEIF reader with the heic
     * brand check, and 2 the WebP reader with the RIFF/WEBP check.
     */
    public final int variant;

    /**
     * Holds one four-byte word at a time; reset(4) before each peek rewinds its read position so
     * readUnsignedInt sees the freshly peeked bytes.
     */
    public final ParsableBytes scratch;
    public final SingleImageReader reader;

    public ImageFormatExtractor(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                scratch = new ParsableBytes(4);
                reader = new SingleImageReader(-1, -1, "image/heif");
                break;
            case 2:
                scratch = new ParsableBytes(4);
                reader = new SingleImageReader(-1, -1, "image/webp");
                break;
            default:
                scratch = new ParsableBytes(4);
                reader = new SingleImageReader(-1, -1, "image/avif");
                break;
        }
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    private final void idle() {
    }

    /**
     * Every variant forwards to the same reader, so format differences live only in the reader's
     * MIME type and in sniff.
     */
    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition) {
        switch (variant) {
            case 0:
                return reader.read(input, seekPosition);
            case 1:
                return reader.read(input, seekPosition);
            default:
                return reader.read(input, seekPosition);
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        PeekableInput extractorInput;
        boolean result;
        byte[] bytes2;
        switch (variant) {
            case 0: {
                // skip the box size, then expect "ftyp" followed by the "avif" brand
                extractorInput = (PeekableInput) input;
                // Bytes 0 to 3 are skipped here, bytes 4 to 7 are checked next, then bytes 8 to
                // 11.
                extractorInput.advancePeekPosition(4, false);
                scratch.reset(4);
                ParsableBytes buffer = scratch;
                extractorInput.peekFully(buffer.data, 0, 4, false);
                if (buffer.readUnsignedInt() == 1718909296L) {
                    buffer = scratch;
                    // The reset is needed again because the previous readUnsignedInt moved the
                    // buffer past its four bytes.
                    buffer.reset(4);
                    extractorInput.peekFully(buffer.data, 0, 4, false);
                    // Only bytes 8 to 11 are compared, so the brand must sit right after the box
                    // type.
                    if (buffer.readUnsignedInt() == 1635150182L) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 1: {
                // skip the box size, then expect "ftyp" followed by the "heic" brand
                extractorInput = (PeekableInput) input;
                extractorInput.advancePeekPosition(4, false);
                scratch.reset(4);
                ParsableBytes buffer = scratch;
                extractorInput.peekFully(buffer.data, 0, 4, false);
                if (buffer.readUnsignedInt() == 1718909296L) {
                    buffer = scratch;
                    buffer.reset(4);
                    extractorInput.peekFully(buffer.data, 0, 4, false);
                    // Same three steps as variant 0; only this brand value differs.
                    if (buffer.readUnsignedInt() == 1751476579L) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            default: {
                // expect "RIFF", skip the chunk size, then expect "WEBP"
                scratch.reset(4);
                bytes2 = scratch.data;
                extractorInput = (PeekableInput) input;
                extractorInput.peekFully(bytes2, 0, 4, false);
                // Here bytes 0 to 3 are checked first, then bytes 4 to 7 are skipped before the
                // form type at 8 to 11.
                if (scratch.readUnsignedInt() == 1380533830L) {
                    extractorInput.advancePeekPosition(4, false);
                    ParsableBytes buffer = scratch;
                    buffer.reset(4);
                    bytes2 = buffer.data;
                    extractorInput.peekFully(bytes2, 0, 4, false);
                    if (buffer.readUnsignedInt() == 1464156752L) {
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        }
    }

    /**
     * Seeking is left entirely to the reader in every variant.
     */
    @Override
    public final void seek(long position, long timeUs) {
        switch (variant) {
            case 0:
                reader.seek(position, timeUs);
                break;
            case 1:
                reader.seek(position, timeUs);
                break;
            default:
                reader.seek(position, timeUs);
                break;
        }
    }

    @Override
    public final void init(ExtractorOutput output) {
        switch (variant) {
            case 0:
                reader.init(output);
                break;
            case 1:
                reader.init(output);
                break;
            default:
                reader.init(output);
                break;
        }
    }

    /**
     * No variant holds resources of its own, so every branch is empty.
     */
    @Override
    public final void release() {
        switch (variant) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
