/*
 * Detaches a draw listener at the next global layout: onGlobalLayout removes the stored listener
 * from the view's tree observer, which is fetched at that moment rather than at construction.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver.OnDrawListener listener;
    public final View view;

    public DrawListenerRemover(ViewTreeObserver.OnDrawListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }
}
