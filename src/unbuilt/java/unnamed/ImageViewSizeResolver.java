/*
 * Works out the pixel width and height to request for an image view that is held only through a
 * weak reference. resolveWidth and resolveHeight gather the view's padding, layout-parameter size
 * and current size and pass them to resolveSize. resolveSize picks the first positive candidate
 * and otherwise may fall back to the larger screen dimension. Every resolver returns
 * Integer.MIN_VALUE once the view has been collected. detach unregisters the pre-draw listener
 * from a live ViewTreeObserver and empties the listener list; neither is filled in this class.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import expo.modules.image.ExpoImageViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ImageViewSizeResolver {
    /**
     * Weak, so the resolver does not keep the view alive.
     */
    public final WeakReference viewReference;
    public final ArrayList listeners;
    /**
     * Static cache shared by every instance, filled from the first context that needs it and
     * reused afterwards.
     */
    public static Integer screenMaxSize;
    public SizePreDrawListener preDrawListener;

    public ImageViewSizeResolver(WeakReference viewReference) {
        this.viewReference = viewReference;
        this.listeners = new ArrayList();
    }

    public final void detach() {
        ExpoImageViewWrapper imageViewWrapper = (ExpoImageViewWrapper) this.viewReference.get();

        ViewTreeObserver observer = imageViewWrapper != null ? imageViewWrapper.getViewTreeObserver() : null;
        // A ViewTreeObserver that is no longer alive throws when used, so removal is skipped then;
        // the field and the list are cleared either way.
        if (observer != null && observer.isAlive()) {
            observer.removeOnPreDrawListener(this.preDrawListener);
        }

        this.preDrawListener = null;
        this.listeners.clear();
    }

    public final int resolveSize(int viewSize, int layoutSize, int padding) {
        ExpoImageViewWrapper imageViewWrapper = (ExpoImageViewWrapper) this.viewReference.get();
        if (imageViewWrapper == null) {
            return Integer.MIN_VALUE;
        } else {
            // The layout-parameter size wins when it leaves positive room; for example, 300 with
            // 20 padding gives 280. MATCH_PARENT (-1) or WRAP_CONTENT (-2) turn negative here and
            // fall through.
            int size = layoutSize - padding;
            if (size > 0) {
                return size;
            } else {
                // Next comes the laid-out size; for example, a MATCH_PARENT view 500 wide with 20
                // padding yields 480.
                size = viewSize - padding;
                if (size > 0) {
                    return size;
                } else if (!imageViewWrapper.isLayoutRequested() && layoutSize == -2) {
                    Context context = imageViewWrapper.getContext();
                    if (screenMaxSize == null) {
                        // "window" is Context.WINDOW_SERVICE; the default display size is read
                        // once, so for example 1080x2340 caches 2340.
                        Object windowService = context.getSystemService("window");
                        WindowManager wm = (WindowManager) windowService;
                        Display display = wm.getDefaultDisplay();
                        Point displaySize = new Point();
                        display.getSize(displaySize);
                        screenMaxSize = Math.max(displaySize.x, displaySize.y);
                    }

                    Integer maxSize = screenMaxSize;
                    maxSize.getClass();
                    return maxSize;
                } else {

                    // 0 means no size can be decided yet, for instance while a layout is still
                    // pending.
                    return 0;
                }
            }
        }
    }

    public final int resolveHeight() {
        ExpoImageViewWrapper imageViewWrapper = (ExpoImageViewWrapper) this.viewReference.get();
        if (imageViewWrapper == null) {
            return Integer.MIN_VALUE;
        } else {
            int height = imageViewWrapper.getPaddingTop() + imageViewWrapper.getPaddingBottom();
            ViewGroup.LayoutParams params = imageViewWrapper.getLayoutParams();
            // Missing LayoutParams count as layout size 0, so with non-negative padding the
            // measured height decides.
            height = resolveSize(imageViewWrapper.getHeight(), params != null ? params.height : 0, height);
            return height;
        }
    }

    public final int resolveWidth() {
        ExpoImageViewWrapper imageViewWrapper = (ExpoImageViewWrapper) this.viewReference.get();
        if (imageViewWrapper == null) {
            return Integer.MIN_VALUE;
        } else {
            int width = imageViewWrapper.getPaddingLeft() + imageViewWrapper.getPaddingRight();
            ViewGroup.LayoutParams params = imageViewWrapper.getLayoutParams();
            // Same resolution as resolveHeight, using left and right padding and the width values.
            width = resolveSize(imageViewWrapper.getWidth(), params != null ? params.width : 0, width);
            return width;
        }
    }
}
