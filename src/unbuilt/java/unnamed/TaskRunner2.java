/*
 * Schedules tasks from many queues onto a thread pool. A queue with future tasks and no running
 * task sits in readyQueues; when takeNextTask claims its due task the queue moves to
 * executingQueues, runTask runs it under the task's name, and endTask puts the queue back in
 * readyQueues if work remains. Shared state is guarded by this runner's monitor: takeNextTask and
 * scheduleQueue call wait and notify, so callers must hold that lock, as runTask does around
 * endTask. At most one thread sleeps in takeNextTask at a time, flagged by waiting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class TaskRunner2 {
    public static final TaskRunner2 INSTANCE;
    public static final Logger LOGGER;

    public boolean waiting;
    /**
     * Absolute nanoTime at which the sleeping thread plans to wake; other callers compare against
     * it to decide whether to notify.
     */
    public long nextExecuteNanos;
    public final RealBackend backend;
    public int nextQueueId;
    public final ArrayList executingQueues;
    public final ArrayList readyQueues;
    public final DispatchRunnable runnable;

    public TaskRunner2(RealBackend backend) {
        this.backend = backend;
        this.nextQueueId = 10000;
        this.executingQueues = new ArrayList();
        this.readyQueues = new ArrayList();
        this.runnable = new DispatchRunnable(3, this);
    }

    public final void endTask(Task task, long delayNanos) {
        byte[] bytes = InternalUtil.EMPTY_BYTES;
        TaskQueue queue = task.queue;
        queue.getClass();
        // Only the queue's current active task may be ended; anything else is an illegal state.
        if (queue.activeTask == task) {
            boolean cancelActiveTask = queue.cancelActiveTask;
            queue.cancelActiveTask = false;
            queue.activeTask = null;
            executingQueues.remove(queue);
            // A delay of -1 means no rerun; a cancel request or shutdown also drops the rerun.
            if (delayNanos != -1L && !cancelActiveTask && !queue.shutdown) {
                queue.scheduleAndDecide(task, delayNanos, true);
            }
            if (!queue.futureTasks.isEmpty()) {
                readyQueues.add(queue);
            }
        } else {
            CastErrorReporter.throwIllegalState("Check failed.");
        }
    }

    public final Task takeNextTask() {
        byte[] bytes = InternalUtil.EMPTY_BYTES;
        while (true) {
            if (readyQueues.isEmpty()) {
                return null;
            }
            long now = System.nanoTime();
            Iterator readyIterator = readyQueues.iterator();
            long minDelayNanos = Long.MAX_VALUE;
            Task readyTask = null;
            boolean multipleReadyTasks;
            // find the first task that is due; stop early once a second due task shows up
            while (true) {
                if (!readyIterator.hasNext()) {
                    multipleReadyTasks = false;
                    break;
                }
                TaskQueue queue = (TaskQueue) readyIterator.next();
                // Each ready queue is represented by its first future task.
                Task candidate = (Task) queue.futureTasks.get(0);
                // Delays are clamped at zero; e.g. now 100 and due at 150 gives 50, which feeds
                // the earliest wake time.
                long delay = Math.max(0L, candidate.nextExecuteNanos - now);
                if (delay > 0L) {
                    minDelayNanos = Math.min(delay, minDelayNanos);
                    continue;
                }
                if (readyTask != null) {
                    multipleReadyTasks = true;
                    break;
                }
                readyTask = candidate;
            }
            if (readyTask != null) {
                byte[] bytes2 = InternalUtil.EMPTY_BYTES;
                // The claimed task is marked unscheduled and its queue moves from ready to
                // executing, so takeNextTask skips that queue until endTask returns it.
                readyTask.nextExecuteNanos = -1L;
                TaskQueue queue = readyTask.queue;
                queue.getClass();
                queue.futureTasks.remove(readyTask);
                readyQueues.remove(queue);
                queue.activeTask = readyTask;
                executingQueues.add(queue);
                // Another worker is started when a second due task was seen, or when no thread is
                // sleeping and other queues still wait, so they are not left without a thread
                // while this task runs.
                if (multipleReadyTasks || !waiting && !readyQueues.isEmpty()) {
                    DispatchRunnable runnable = this.runnable;
                    runnable.getClass();
                    ((ThreadPoolExecutor) backend.executor).execute(runnable);
                }
                return readyTask;
            }
            if (waiting) {
                // another thread is already waiting; wake it if the next task is due sooner
                if (minDelayNanos < nextExecuteNanos - now) {
                    notify();
                }
                return null;
            }
            waiting = true;
            nextExecuteNanos = now + minDelayNanos;
            try {
                // wait takes milliseconds plus nanoseconds; e.g. 2,500,000 ns splits into 2 ms and
                // 500,000 ns.
                long delayMillis = minDelayNanos / 1000000L;
                long remainingNanos = minDelayNanos - 1000000L * delayMillis;
                if (delayMillis > 0L || minDelayNanos > 0L) {
                    wait(delayMillis, (int) remainingNanos);
                }
            } catch (InterruptedException interrupted) {
                // On interruption every queue is cancelled, and ready queues left with no tasks
                // are dropped from the ready list.
                for (int index = executingQueues.size() - 1; index > -1; index--) {
                    ((TaskQueue) executingQueues.get(index)).cancelAllAndDecide();
                }
                for (int index = readyQueues.size() - 1; index > -1; index--) {
                    TaskQueue queue = (TaskQueue) readyQueues.get(index);
                    queue.cancelAllAndDecide();
                    boolean empty = queue.futureTasks.isEmpty();
                    if (empty) {
                        readyQueues.remove(index);
                    }
                }
            } finally {
                waiting = false;
            }
        }
    }

    public final void scheduleQueue(TaskQueue queue) {
        queue.getClass();
        byte[] bytes = InternalUtil.EMPTY_BYTES;
        // A queue with a running task is left alone; endTask re-adds it when that task ends.
        if (queue.activeTask == null) {
            if (!queue.futureTasks.isEmpty()) {
                readyQueues.getClass();
                if (!readyQueues.contains(queue)) {
                    readyQueues.add(queue);
                }
            } else {
                readyQueues.remove(queue);
            }
        }
        // A sleeping thread is woken to re-scan; otherwise a worker is started on the pool.
        if (waiting) {
            notify();
        } else {
            DispatchRunnable runnable = this.runnable;
            runnable.getClass();
            ((ThreadPoolExecutor) backend.executor).execute(runnable);
        }
    }

    public final TaskQueue newQueue() {
        int i;
        synchronized (this) {
            i = nextQueueId++;
        }
        return new TaskQueue(this, Concat.prefixed(i, "Q"));
    }

    public static final void runTask(TaskRunner2 taskRunner, Task task) {
        byte[] bytes = InternalUtil.EMPTY_BYTES;
        Thread curThread = Thread.currentThread();
        String oldName = curThread.getName();
        curThread.setName(task.name);
        long delayNanos;
        try {
            delayNanos = task.runOnce();
        } catch (Throwable e) {
            synchronized (taskRunner) {
                taskRunner.endTask(task, -1L);
            }
            curThread.setName(oldName);
            throw e;
        }
        synchronized (taskRunner) {
            taskRunner.endTask(task, delayNanos);
        }
        curThread.setName(oldName);
    }

    static {
        final String name = TextJoin.build(new StringBuilder(), InternalUtil.CLIENT_NAME, " TaskRunner");
        NamedThreadFactory threadFactory = new NamedThreadFactory(name, true);
        RealBackend backend = new RealBackend(threadFactory);
        INSTANCE = new TaskRunner2(backend);
        Logger logger = Logger.getLogger(TaskRunner2.class.getName());
        logger.getClass();
        LOGGER = logger;
    }
}
