/*
 * One Runnable with two behaviours chosen by variant. Variant 0, built from a tracker and a
 * resource record, records the screen, clears the tracker's pending screen and submits a
 * ServiceTask on the host's service client. Variant 1 runs a task and then reschedules itself
 * after delay minutes, so the runs repeat with no end.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ScheduledRunnable implements Runnable {
    public final int variant;
    public final Object argument;
    public final long delay;
    public final Object target;

    public ScheduledRunnable(ScheduleSource source, SwitchRunnable task, RepeatScheduler scheduler, long delay) {
        this.variant = 1;
        this.argument = task;
        this.target = scheduler;
        this.delay = delay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        long delay = this.delay;
        Object target = this.target;
        Object argument = this.argument;
        switch (variant) {
            case 0:
                ScreenTracker tracker = (ScreenTracker) target;
                tracker.recordScreen((ResourceRecord) argument, false, delay);
                tracker.pendingScreen = null;
                ServiceClient client = ((TrackerHost) tracker.host).getServiceClient();
                client.checkThread();
                client.checkInitialized();
                client.submit(new ServiceTask(client, null));
                return;
            default:
                ((SwitchRunnable) argument).run();
                RepeatScheduler scheduler = (RepeatScheduler) target;
                scheduler.getClass();
                // Run again after the delay and keep the scheduled task observed.
                ListenableTask task = new ListenableTask(Executors.callable(this, null));
                // Each pass schedules a fresh wrapper around this same object. With delay 10, the
                // next run starts ten minutes after this point is reached.
                ScheduledTask scheduledTask = new ScheduledTask(task, scheduler.executor.schedule(task, delay, TimeUnit.MINUTES));
                scheduledTask.addListener(new SwitchRunnable(25, scheduledTask), ImmediateExecutor.INSTANCE);
                return;
        }
    }

    public ScheduledRunnable(ScreenTracker tracker, ResourceRecord resourceRecord, long delay) {
        this.variant = 0;
        this.argument = resourceRecord;
        this.delay = delay;
        // Calling getClass makes a null tracker throw NullPointerException at construction.
        tracker.getClass();
        this.target = tracker;
    }
}
