/*
 * Reads AC-4 audio from an input source in chunks of up to 16384 bytes and hands each chunk to an
 * Ac4FrameReader, which owns frame parsing and track output. init must run before read so that the
 * reader has its track. seek clears the started flag, so the next read resets the reader's packet
 * timestamp to zero. sniff first skips any leading tag headers. It then looks for four consecutive
 * frames whose sync words and size fields chain together, trying up to 8192 candidate start
 * offsets.
 */
package unnamed;

/**
 * Extracts AC-4 frames.
 */
public final class Ac4FrameExtractor implements StreamExtractor {

    /**
     * Created once; its state persists across read calls and is cleared only by seek.
     */
    public final Ac4FrameReader audioParser;
    public final ParsableBuffer buffer;
    /**
     * False until the first read after construction or after a seek; that first read sets the
     * reader's packet time to zero.
     */
    public boolean started;

    /**
     * Creates a new extractor for AC-4 bitstreams.
     */
    public Ac4FrameExtractor() {
        audioParser = new Ac4FrameReader(null, 0, "audio/ac4", 1);
        buffer = new ParsableBuffer(16384);
    }

    @Override
    public final int read(InputSource input, SeekPositionHolder seekPosition) {
        ParsableBuffer buffer = this.buffer;
        // A single read may return fewer than 16384 bytes; only bytesRead bytes are exposed to the
        // reader, through the limit set below.
        int bytesRead = input.read(buffer.data, 0, 16384);
        if (bytesRead == -1) {
            // We've run out of data.
            return -1;
        }

        // Position and limit are reset on every call because the same buffer is reused. Bytes left
        // beyond the new limit by an earlier, longer read are therefore never parsed.
        buffer.setPosition(0);
        buffer.setLimit(bytesRead);

        if (!started) {
            audioParser.packetTimeUs = 0L;
            started = true;
        }
        audioParser.consume(buffer);

        return 0;
    }

    @Override
    public final boolean sniff(InputSource input) {
        // Ten bytes hold a tag header; the frame checks below reuse the same array but peek only
        // seven bytes.
        ParsableBuffer scratch = new ParsableBuffer(10);
        BufferedInputSource source = (BufferedInputSource) input;
        int startPosition = 0;
        while (true) {
            byte[] data = scratch.data;
            source.peekFully(data, 0, 10, false);
            scratch.setPosition(0);
            // A leading tag is recognized by its first three bytes, and its size is read after
            // skipping three more. The loop repeats to skip stacked tags; for example, one tag
            // with headerSize 100 leaves startPosition at 110.
            if (scratch.readUnsignedInt24() != 0x494433) {
                break;
            }
            scratch.skipBytes(3);
            int headerSize = scratch.readSynchsafeInt();
            startPosition += 10;
            startPosition += headerSize;
            source.advancePeekPosition(headerSize, false);
        }
        // Rewinds the peek position and then skips exactly the tag bytes counted, so the frame
        // scan begins at startPosition.
        source.peekPosition = 0;
        source.advancePeekPosition(startPosition, false);

        int candidateStartPosition = startPosition;
        int validFramesCount = 0;
        while (true) {
            byte[] data = scratch.data;
            source.peekFully(data, 0, 7, false);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Only these two sync words count, and four frames in a row whose sizes chain
            // correctly accept the stream.
            if (syncBytes == 0xAC40 || syncBytes == 0xAC41) {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    // Success: We found enough synchronized frames.
                    return true;
                }

                byte[] frameData = scratch.data;
                int frameSize;
                if (frameData.length < 7) {
                    frameSize = -1;
                } else {
                    int headerLength = 4;
                    // The frame size comes from bytes 2 and 3. The value 65535 means a 24-bit size
                    // follows in bytes 4 to 6, which lengthens the header to 7. 44097 equals
                    // 0xAC41, whose frames carry two extra header bytes. For example, sync word
                    // 0xAC41 with a size field of 500 gives a frame size of 4 + 2 + 500 = 506.
                    int pduFrameSize = ((frameData[2] & 0xFF) << 8) | (frameData[3] & 0xFF);
                    if (pduFrameSize == 65535) {
                        pduFrameSize = ((frameData[4] & 0xFF) << 16) | ((frameData[5] & 0xFF) << 8) | (frameData[6] & 0xFF);
                        headerLength = 7;
                    }
                    if (syncBytes == 44097) {
                        headerLength += 2;
                    }

                    //size of the frame
                    frameSize = headerLength + pduFrameSize;
                }
                if (frameSize == -1) {
                    // Found an invalid frame
                    validFramesCount = 0;
                    break;
                }

                //skip to the next sync word
                source.advancePeekPosition(frameSize - 7, false);
                continue;
            } else {
                validFramesCount = 0;

                //go back to where we started and skip one byte
                source.peekPosition = 0;
                candidateStartPosition++;

                if (candidateStartPosition - startPosition < 8192) {
                    //continue searching
                    source.advancePeekPosition(candidateStartPosition, false);
                    continue;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Clears the reader and the started flag, so the next read starts packet timing from zero.
        started = false;
        audioParser.reset();
    }

    @Override
    public final void init(OutputSink output) {
        // One track is created from the allocator's ids before endTracks. The seek map passed next
        // is an UnseekableSeekMap.
        TrackIdAllocator trackId = new TrackIdAllocator(0, 1);
        audioParser.createTracks(output, trackId);
        output.endTracks();
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public final void release() {

    }

}
