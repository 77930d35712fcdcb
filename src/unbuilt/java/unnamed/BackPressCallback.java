/*
 * Handles a back press on a view group in one of two ways: kind 0 collapses a search view to its
 * icon, and any other kind leaves fullscreen.
 */
package unnamed;

import android.view.ViewGroup;

public final class BackPressCallback extends Callback2 {
    public final int kind;
    public final ViewGroup view;

    public BackPressCallback(ViewGroup view, int type) {
        super(true);
        this.kind = type;
        this.view = view;
    }

    @Override
    public final void handleOnBackPressed() {
        // The view is cast by kind, so a view that does not match its kind throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((SearchViewWrapper) this.view).setIconified(true);
                return;
            default:
                ((FullscreenHost) this.view).setFullscreen(false);
                return;
        }
    }
}
