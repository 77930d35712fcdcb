/*
 * An animation frame read through a Reader; its draw casts the event to DownloadEvent, runs
 * DrawGuard.check() only when that event is non-null, and returns null either way.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.penfeizhou.animation.io.Reader;

public final class FrameDrawer extends AnimationFrame {
    public int index;

    @Override // unnamed.AnimationFrame
    public final Bitmap draw(Canvas canvas, Paint paint, int index, Bitmap current, FrameWriter event) {
        // A FrameWriter of any other type makes this cast throw ClassCastException before the null
        // check runs.
        DownloadEvent downloadevent = (DownloadEvent) event;

        if(!(downloadevent == null)){
            DrawGuard.check();
        }else{
            return null;
        }

        return null;
    }

    public FrameDrawer(Reader reader) {
        super(reader);
    }
}
