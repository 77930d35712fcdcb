/*
 * Receives frame-rendered callbacks from a codec adapter on its own handler and turns each into
 * renderer bookkeeping: video size reports, rendered-buffer counts, the first-frame notification
 * and end-of-stream marking. Each message carries the release time in two 32-bit halves, which
 * handleMessage rejoins before calling dispatchFrame.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class RenderMessageHandler implements Handler.Callback {
    public final CodecVideoRenderer renderer;
    public final Handler handler;

    /**
     * Registers with the adapter so its callbacks arrive through this object's handler.
     */
    public RenderMessageHandler(CodecVideoRenderer renderer, CodecAdapter owner) {
        this.renderer = renderer;
        this.handler = MediaUtil.createHandler(this);
        owner.setOnFrameRenderedListener(this, handler);
    }

    public final void dispatchFrame(long releaseTimeNs) {
        CodecVideoRenderer renderer;
        SlotHolder eventDispatcher;
        Surface surface;
        renderer = this.renderer;
        eventDispatcher = renderer.eventDispatcher;
        // Callbacks from a listener the renderer no longer uses, or arriving after the codec is
        // gone, are ignored.
        if (this != renderer.frameListener) {
            return;
        }
        if (renderer.codec == null) {
            return;
        }

        // Long.MAX_VALUE is the end-of-stream signal, not a frame time.
        if (releaseTimeNs == Long.MAX_VALUE) {
            renderer.pendingOutputEndOfStream = true;
            return;
        }

        try {
            renderer.updateOutputFormatForTime(releaseTimeNs);
            VideoDimensions handlerVideoSize = renderer.decodedVideoSize;
            if (!handlerVideoSize.equals(VideoDimensions.UNSET) && !handlerVideoSize.equals(renderer.reportedVideoSize)) {
                renderer.reportedVideoSize = handlerVideoSize;
                eventDispatcher.reportVideoSize(handlerVideoSize);
            }
            renderer.decoderCounters.renderedBufferCount++;
            FrameReleaseTracker videoFrameReleaseControl = renderer.frameReleaseControl;
            // Only the first frame after firstFrameState leaves 3 posts the first-frame event, and
            // only when a display surface exists. firstFrameReported is set even if the dispatcher
            // has no handler.
            boolean firstFrame = videoFrameReleaseControl.firstFrameState != 3;
            videoFrameReleaseControl.firstFrameState = 3;
            videoFrameReleaseControl.clock.getClass();
            videoFrameReleaseControl.lastReleaseRealtimeUs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
            if (firstFrame && (surface = renderer.displaySurface) != null) {
                final Surface surface2 = surface;
                final long currentTimeMs = SystemClock.elapsedRealtime();
                Handler handler = (Handler) eventDispatcher.handler;
                if (handler != null) {
                    handler.post(
                            new DispatcherTask(
                                    eventDispatcher,
                                    surface2,
                                    currentTimeMs,
                                    1));
                }
                renderer.firstFrameReported = true;
            }
            renderer.onProcessedOutputBuffer(releaseTimeNs);
        } catch (PlaybackFailure e) {
            // A failure is stored on the renderer instead of propagating out of the callback.
            renderer.pendingPlaybackException = e;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only what 0 is handled; returning false lets the Handler process other messages itself.
        // Masking each half with 0xffffffffL stops sign extension: arg1 = 1 and arg2 = -1 give
        // 4294967296 | 4294967295 = 8589934591.
        if (msg.what != 0) {
            return false;
        }
        // The release time arrives split into a high (arg1) and a low (arg2) 32-bit half.
        dispatchFrame((msg.arg1 & 0xffffffffL) << 32 | 0xffffffffL & msg.arg2);
        return true;
    }
}
