/*
 * Listener adapter that runs its action only when a task finishes. Start, pause, cancel and error
 * events are ignored.
 */
package unnamed;

public final class RunnableListener implements Listener {

    public final Runnable action;

    public RunnableListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onStart(Event2 task) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFinish(Event2 task) {
        action.run();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Event2 task) {

    }

}
