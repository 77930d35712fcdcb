/*
 * Tracks sample boundaries and key-frame flags in a video stream and reports each finished sample
 * to the track output. Callers drive it through its public fields: startCode, frameTimeUs,
 * hasSequenceHeader and searchingStartCode are set outside this class before the calls.
 * searchStartCode sets keyframeFlag from a header byte that may fall in a later chunk. emitSample
 * then reports the sample's time, flag and byte size.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.TrackOutput;

/**
 * Tracks sample boundaries and key-frame flags in a video stream and reports samples to a
 * {@link TrackOutput}.
 */
public final class Mpeg4VideoReader {

  public final TrackOutput trackOutput;

  public long frameTimeUs;

  public long lastTimestampUs;

  public boolean searchingStartCode;
  public boolean keyframeFlag;
  public int startCode;
  public int pendingBytes;
  public boolean hasSequenceHeader;

  public Mpeg4VideoReader(TrackOutput trackOutput) {
    this.trackOutput = trackOutput;
  }

  public final void searchStartCode(byte[] data, int offset, int limit) {
    if (searchingStartCode) {
      // pendingBytes counts bytes already consumed in earlier chunks, so the byte read is always
      // one past the start of the pending header; with pendingBytes 0 and offset 10 it reads
      // data[11].
      int headerOffset = offset + 1 - pendingBytes;
      if (headerOffset < limit) {
        keyframeFlag = ((data[headerOffset] & 0xC0) >> 6) == 0; // VOP coding type I.
        searchingStartCode = false;
      } else {
        // The byte is not in this chunk, so the chunk length is added and the next call shifts its
        // read position back by that amount.
        pendingBytes += (limit - offset);
      }
    }
  }

  public final void emitSample(
      int bytesWrittenPastPosition, long position, boolean lastSample) {
    // Fails unless frameTimeUs has been set away from the checked value.
    Assertions.checkState(frameTimeUs != -9223372036854775807L);
    // 182 (0xB6) and 179 (0xB3) are start code values.
    if (startCode == 182 && lastSample && hasSequenceHeader) {
      // lastTimestampUs holds the stream position saved at the previous call, so size is the byte
      // count between the two positions.
      int size = (int) (position - lastTimestampUs);
      int flags = keyframeFlag ? 1 : 0;
      trackOutput.sampleMetadata(frameTimeUs, flags, size, bytesWrittenPastPosition, null);
    }
    // Start code 179 keeps the old position, so its bytes are counted in the next sample's size.
    if (startCode != 179) {
      lastTimestampUs = position;
    }
  }
}
