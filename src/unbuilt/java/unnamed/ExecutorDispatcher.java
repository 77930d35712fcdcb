/*
 * Submits a task to the owner's executor, wrapped in a TrackedRunnable together with the callback.
 * kind selects the TrackedRunnable mode, but not one to one: kind 0 gives mode 0, kind 1 gives
 * mode 2, and any other value gives mode 1.
 */
package unnamed;

public final class ExecutorDispatcher implements Runnable {

    public final int kind;
    public final ExecutorHolder2 owner;
    public final Runnable task;
    public final ScreenContainer callback;

    public ExecutorDispatcher(ExecutorHolder2 owner, Runnable task, ScreenContainer callback, int i) {
        this.kind = i;
        this.owner = owner;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ScreenContainer callback = this.callback;
        Runnable runnable = this.task;
        ExecutorHolder2 owner = this.owner;
        switch (i) {
            case 0:
                // The wrapper is created inside run, so every run submits a new TrackedRunnable to
                // the same executor.
                owner.executor.execute(new TrackedRunnable(runnable, callback, 0));
                return;
            case 1:
                owner.executor.execute(new TrackedRunnable(runnable, callback, 2));
                return;
            default:
                owner.executor.execute(new TrackedRunnable(runnable, callback, 1));
                return;
        }
    }
}
