/*
 * Blocks the calling thread until an awaitable task finishes or a time limit passes, then turns
 * the task's final state into a return or an exception. Completion listeners run on one shared
 * single-thread executor that is created once, when the class loads. A shutdown hook registered
 * for that executor receives it when the runtime exits. The waiting thread and the listener meet
 * only through a one-shot latch.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class TaskAwaiter {

    /**
     * Single worker thread with an unbounded queue; every completion listener from awaitTask runs
     * here in submission order.
     */
    public final static ExecutorService executor;

    static {
        AtomicLong threadPoolNumber = new AtomicLong(1);
        ThreadFactory threadFactory =
                new CountingThreadFactory(
                        threadPoolNumber
                );
        // Tasks rejected by the pool are dropped silently rather than throwing to the caller.
        RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
        ExecutorService service =
                Executors.unconfigurableExecutorService(
                        new ThreadPoolExecutor(
                                1,
                                1,
                                0L,
                                TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<Runnable>(),
                                threadFactory,
                                handler
                        )
                );
        // The hook runs when the JVM shuts down and hands the executor to the shutdown task.
        Runtime.getRuntime()
                .addShutdownHook(
                        new Thread(
                                new ExecutorShutdownTask(
                                        1, service
                                        ),
                                "Crashlytics Shutdown Hook for " +
                                        "awaitEvenIfOnMainThread task continuation executor"
                        )
                );
        executor = service;
    }

    /**
     * Returns normally only when the task succeeded; the result is read but not returned.
     */
    public static void awaitTask(AwaitableTask task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The listener counts the latch down once the task completes, so the await below can end
        // early.
        task.addOnCompleteListener(executor, new CountDownListener(27, countDownLatch));
        // The main thread gets the shorter limit of 3000 ms; any other thread waits up to 4000 ms.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000, TimeUnit.MILLISECONDS);
        }
        // The await result is ignored; the task's state decides the outcome, checked as success,
        // cancelled, failed and finally still running, which is reported as a timeout.
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            // A finished but unsuccessful task has its failure wrapped as the cause.
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

}
