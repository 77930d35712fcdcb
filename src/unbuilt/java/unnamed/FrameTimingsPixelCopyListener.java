/*
 * Holds the bitmap, offsets and frame timing values captured for one pixel copy request. When the
 * copy finishes, it forwards all of them with the copy result code to FrameTimingsObserver.b,
 * which receives the given callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.facebook.react.devsupport.inspector.FrameTimingsObserver;

import kotlin.jvm.functions.Function1;

public final class FrameTimingsPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 callback;
    public final Bitmap bitmap;
    public final int offsetX;
    public final int offsetY;
    public final long startNanos;
    public final long endNanos;
    public final long durationNanos;

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The timing values are fixed at construction, so the callback sees the frame that was
        // requested, not the one current when the copy completes.
        long endNanos = this.endNanos;
        long durationNanos = this.durationNanos;
        FrameTimingsObserver.b(this.callback, this.bitmap, this.offsetX, this.offsetY, this.startNanos,
                endNanos, durationNanos, copyResult);
    }

    public FrameTimingsPixelCopyListener(Function1 callback, Bitmap bitmap, int offsetX, int offsetY, long startNanos, long endNanos, long durationNanos) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.startNanos = startNanos;
        this.endNanos = endNanos;
        this.durationNanos = durationNanos;

    }
}
