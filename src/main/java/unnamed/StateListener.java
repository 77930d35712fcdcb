/*
 * Callbacks for start, each state change with BackEventCompat, stop, and error.
 */
package unnamed;

import androidx.activity.BackEventCompat;

public interface StateListener {
    void onStart();

    void onStateChanged(BackEventCompat backEvent);

    void onStop();

    void onError(BackEventCompat backEvent);
}
