/*
 * Bridges the platform's predictive back animation callback to a BackListener. Start, progress and
 * cancel events are passed on only while config.activeCallback is set, and each platform BackEvent
 * is wrapped in a BackEventCompat for the listener. Invocation is passed on with no such check, so
 * a completed back gesture reaches the listener even when no callback is active.
 */
package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter implements OnBackAnimationCallback {
    public final BackState config;
    public final BackListener listener;

    public BackCallbackAdapter(BackState config, BackListener listener) {
        this.config = config;
        this.listener = listener;
    }

    public final void onBackCancelled() {
        if (config.activeCallback != null) {
            listener.handleBackCancelled();
        }

    }

    public final void onBackInvoked() {
        listener.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (config.activeCallback != null) {
            BackEventCompat event = new BackEventCompat(backEvent);
            listener.handleBackProgressed(event);
        }

    }

    public final void onBackStarted(BackEvent backEvent) {
        if (config.activeCallback != null) {
            BackEventCompat event = new BackEventCompat(backEvent);
            listener.handleBackStarted(event);
        }

    }
}
