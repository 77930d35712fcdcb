/*
 * Callbacks for start, each state change with BackEventData, stop, and error.
 */
package unnamed;

public interface StateListener {
    void onStart();

    void onStateChanged(BackEventData backEvent);

    void onStop();

    void onError(BackEventData backEvent);
}
