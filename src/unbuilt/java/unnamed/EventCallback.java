/*
 * Kotlin callback bound to one PagerView that does one of two jobs, picked by mode. Mode 0 fills a
 * CaptureOptions argument with the view's layout, last orientation and an output size, taken from
 * size overrides or the window bounds. Any other mode treats the argument as a file path and sends
 * an "onClose" event that reports success for that view's id. Both branches return Unit.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Size;

import com.facebook.react.uimanager.ThemedReactContext;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventCallback implements Function1 {

    public final int mode;
    public final PagerView source;

    public EventCallback(PagerView source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        PagerView pagerView = this.source;
        switch(mode) {
            case 0: {
                CaptureOptions options = (CaptureOptions) arg;
                // Calling getClass makes a null options argument fail here, before any field is
                // read.
                options.getClass();
                RectF bounds = ViewUtils.windowBounds(pagerView.reactContext);
                Float widthOverride = options.sizeOverride.width;
                float width;
                if (widthOverride != null) {
                    width = widthOverride.floatValue();
                } else {
                    width = bounds.width();
                }

                // A null override falls back to the window bounds, and the float is truncated
                // toward zero, so 100.9 becomes 100.
                int widthOffset = (int) width;
                Float heightOverride = options.sizeOverride.height;
                float height;
                if (heightOverride != null) {
                    height = heightOverride.floatValue();
                } else {
                    height = bounds.height();
                }

                int heightOffset = (int) height;
                options.layout = DimensionUtils.layoutOf(pagerView);
                Integer orientation = pagerView.lastOrientation;
                // Fails with a NullPointerException when no orientation has been recorded, so the
                // options are never given a null orientation.
                orientation.getClass();
                options.orientation = orientation;
                Size size;
                // Extended bounds add the width offset and subtract a positive height offset. For
                // example, offsets of 100 and 50 on a 1080 by 1920 view give 1180 by 1870. A
                // height offset of 0 or below leaves the height unchanged.
                if (options.extendBounds) {
                    int heightDelta;
                    if (heightOffset > 0) {
                        heightDelta = -heightOffset;
                    } else {
                        heightDelta = 0;
                    }

                    size = new Size(widthOffset + pagerView.getWidth(), pagerView.getHeight() + heightDelta);
                } else {
                    size = new Size(pagerView.getWidth(), pagerView.getHeight());
                }

                options.size = size;
                return Unit.INSTANCE;
            }
            default: {
                String path = (String) arg;

                // The event always reports isSuccess as true with a null reason, and carries the
                // path given to this call.
                Pair[] pairs = new Pair[3];
                Boolean isSuccess;
                isSuccess = Boolean.TRUE;
                pairs[0] = new Pair<>("isSuccess", isSuccess);
                pairs[1] = new Pair<>("path", path);
                pairs[2] = new Pair<>("reason", null);
                ThemedReactContext reactContext = pagerView.reactContext;
                int id = pagerView.getId();
                ResultUtils.dispatchEvent(reactContext, id, "onClose", ViewUtils.eventMapOf(pairs));
                return Unit.INSTANCE;
            }
        }
    }
}
