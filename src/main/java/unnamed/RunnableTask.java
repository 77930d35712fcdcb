/*
 * Wraps a Runnable, records any failure of the wrapped task on the AbstractTask, and then lets
 * that failure propagate.
 */
package unnamed;

import java.util.Objects;

public final class RunnableTask extends AbstractTask implements Runnable {
    public final Runnable task;

    public RunnableTask(Runnable task) {
        // A null task fails here with NullPointerException rather than later in run.
        Objects.requireNonNull(task);

        this.task = task;
    }

    @Override
    public String describeTask() {
        return "task=[" + this.task + "]";
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            super.setException(t);
            // Rethrown after recording, so the caller still sees the failure.
            throw t;
        }
    }
}
