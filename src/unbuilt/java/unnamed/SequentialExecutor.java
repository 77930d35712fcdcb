/*
 * Runs tasks one at a time by handing a single shared runner to a delegate executor. execute
 * queues each task and submits the runner only when none is pending or running. The queue's
 * monitor guards the queue, state and sequence. A first task is wrapped so it can be found and
 * withdrawn if submitting the runner fails.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs submitted tasks one after another on the delegate executor.
 */
public final class SequentialExecutor implements Executor {
    public static final TaggedLogger logger = new TaggedLogger(0, SequentialExecutor.class);
    public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
    // 1: idle, 2: runner being handed to the delegate, 3: runner handed over, 4: running
    public int state = 1;
    public long sequence = 0L;
    public final SequenceRunner runner = new SequenceRunner(this);
    public final Executor delegate;

    public SequentialExecutor(Executor delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        Objects.requireNonNull(command);
        long oldSequence;
        TaskWrapper task;
        synchronized (taskQueue) {
            int currentState = state;
            // A runner is already handed over or running, so the raw command is only queued for
            // it.
            if (currentState == 4 || currentState == 3) {
                taskQueue.add(command);
                return;
            }
            oldSequence = sequence;
            task = new TaskWrapper(3, command);
            taskQueue.add(task);
            state = 2;
        }
        try {
            delegate.execute(runner);
        } catch (Throwable e) {
            synchronized (taskQueue) {
                int currentState = state;
                // The wrapped task is withdrawn only while no runner has started. A
                // RejectedExecutionException is swallowed only when that removal fails; otherwise,
                // or for any other throwable, it propagates.
                boolean removed = (currentState == 1 || currentState == 2) && taskQueue.removeLastOccurrence(task);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
                return;
            }
        }
        // state moves from 2 to 3 only if sequence is unchanged since this call queued its task,
        // so a runner that advanced sequence is not overwritten.
        if (state == 2) {
            synchronized (taskQueue) {
                if (sequence == oldSequence && state == 2) {
                    state = 3;
                }
            }
            return;
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }
}
