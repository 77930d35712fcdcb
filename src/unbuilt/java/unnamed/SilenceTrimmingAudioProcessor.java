/*
 * Drops a set number of frames from the start of a PCM stream and holds back a set number of the
 * newest frames, so it emits only bytes that cannot be among the last ones. configure decides
 * whether the stage is needed. The next onQueueStart sizes the hold-back buffer and the skip count
 * from the configured frame size. queueInput first skips and then streams through the buffer.
 * getOutput releases whatever is still held once upstream has ended.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SilenceTrimmingAudioProcessor extends AbstractAudioProcessor {
    public byte[] pendingBuffer;
    public int pendingBufferLength;
    public int remainingSkipBytes;
    public long skippedFrames;
    public int trimEndFrames;
    public int trimStartFrames;
    /**
     * Set by configure and cleared by onQueueStart, so the buffer and skip count are recomputed
     * only after a new format is configured.
     */
    public boolean inputReceived;

    @Override
    public final AudioFormatSpec configure(AudioFormatSpec format) throws UnsupportedFormatException {
        int encoding = format.encoding;
        if (MediaUtil.isPcmEncoding(encoding)) {
            this.inputReceived = true;
            return (this.trimStartFrames == 0 && this.trimEndFrames == 0) ? AudioFormatSpec.NOT_SET : format;
        }
        throw new UnsupportedFormatException(format);
    }

    @Override
    public final void onQueueStart() {
        if (this.inputReceived) {
            this.inputReceived = false;
            int endFrames = this.trimEndFrames;
            int bytesPerFrame = this.inputAudioFormat.bytesPerFrame;
            // Example: trimEndFrames 2 and 4 bytes per frame give an 8-byte hold-back buffer, and
            // trimStartFrames 3 gives 12 bytes to skip.
            this.pendingBuffer = new byte[endFrames * bytesPerFrame];
            this.remainingSkipBytes = this.trimStartFrames * bytesPerFrame;
        }
        this.pendingBufferLength = 0;
    }

    @Override
    public final void onQueueEnd() {
        if (this.inputReceived) {
            int length = this.pendingBufferLength;
            if (length > 0) {
                this.skippedFrames += length / this.inputAudioFormat.bytesPerFrame;
            }
            this.pendingBufferLength = 0;
        }
    }

    @Override
    public final void onReset() {
        this.pendingBuffer = MediaUtil.EMPTY_BYTE_ARRAY;
    }

    @Override
    public final boolean isEnded() {
        return super.isEnded() && this.pendingBufferLength == 0;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Once upstream has ended no more input will follow the held bytes, so they are copied out
        // in one buffer and the hold is emptied.
        if (super.isEnded()) {
            int length = this.pendingBufferLength;
            if (length > 0) {
                ByteBuffer output = replaceOutputBuffer(length);
                output.put(this.pendingBuffer, 0, this.pendingBufferLength);
                output.flip();
                this.pendingBufferLength = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;
        if (remaining != 0) {
            // Skipping can span several buffers; if this buffer is shorter than the remaining
            // skip, it is consumed whole and nothing is output.
            int min = Math.min(remaining, this.remainingSkipBytes);
            this.skippedFrames += min / this.inputAudioFormat.bytesPerFrame;
            this.remainingSkipBytes -= min;
            byteBuffer.position(position + min);
            if (this.remainingSkipBytes <= 0) {
                int inputLeft = remaining - min;
                // Emit everything beyond what must stay held: the held plus new bytes, minus the
                // buffer capacity. With an 8-byte buffer, 8 held and 20 new give 20 out (8 held,
                // then 12 new), keeping the last 8 new bytes; 8 held and 4 new give 4 out, all
                // taken from the held bytes.
                int outputSize = (this.pendingBufferLength + inputLeft) - this.pendingBuffer.length;
                ByteBuffer output = replaceOutputBuffer(outputSize);
                int fromPending = MediaUtil.constrainValue(outputSize, 0, this.pendingBufferLength);
                output.put(this.pendingBuffer, 0, fromPending);
                int fromInput = MediaUtil.constrainValue(outputSize - fromPending, 0, inputLeft);
                // Lowering the limit for a moment makes put copy exactly fromInput bytes; the
                // original limit is restored right after.
                byteBuffer.limit(byteBuffer.position() + fromInput);
                output.put(byteBuffer);
                byteBuffer.limit(limit);
                int toPending = inputLeft - fromInput;
                int newLength = this.pendingBufferLength - fromPending;
                this.pendingBufferLength = newLength;
                byte[] buffer = this.pendingBuffer;
                // Shift the still-held bytes to the front, then append the unsent input behind
                // them, so the buffer keeps the newest bytes in arrival order.
                System.arraycopy(buffer, fromPending, buffer, 0, newLength);
                byteBuffer.get(this.pendingBuffer, this.pendingBufferLength, toPending);
                this.pendingBufferLength += toPending;
                output.flip();
            }
        }
    }
}
