/*
 * Runnable that re-attaches a controller's session and then schedules follow-up work. It holds two
 * ids alongside its non-null owner.
 */
package unnamed;

import java.util.Objects;

public final class ReattachRunnable implements Runnable {
    public final EmptyViewBinding owner;
    public final long requestId;
    public final long sessionId;

    public ReattachRunnable(EmptyViewBinding owner, long j, long j2) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.sessionId = j;
        this.requestId = j2;
    }

    @Override
    public final void run() {
        // Reaches the scheduler through two holder casts, and attach runs before the TaskRunnable
        // is posted to that same scheduler.
        TaskScheduler session = ((Controller) ((Wrapper) this.owner.holder).holder).session;
        Controller.attach(session);
        session.post(new TaskRunnable(22, this));
    }
}
