/*
 * Deferred call on a HeadlessJsTaskContext for one task id. The variant chooses which static
 * helper receives the context and the id.
 */
package unnamed;

import com.facebook.react.jstasks.HeadlessJsTaskContext;

public final class HeadlessTaskRunnable implements Runnable {
    public final int variant;
    public final HeadlessJsTaskContext context;
    public final int taskId;

    public HeadlessTaskRunnable(HeadlessJsTaskContext headlessJsTaskContext, int taskId, int variant) {
        this.variant = variant;
        this.context = headlessJsTaskContext;
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        int taskId = this.taskId;
        HeadlessJsTaskContext context = this.context;
        // Variant 0 calls c; any other value, not only 1, calls a.
        switch (variant) {
            case 0:
                HeadlessJsTaskContext.c(context, taskId);
                return;
            default:
                HeadlessJsTaskContext.a(context, taskId);
                return;
        }
    }
}
