/*
 * Callable whose behaviour is chosen by kind, with each kind casting target to a different type.
 * The kinds are: worker maintenance, running a background load task, wrapping request data, a
 * client-side guard that always throws, and clearing a held result under its owner's lock.
 */
package unnamed;

import android.os.Binder;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskCallable implements Callable {

    public final int kind;
    public final Object target;


    @Override
    public final Object call() throws IOException {
        switch(kind) {
            case 0:
                // Runs under the worker's monitor and only if its writer is open. It trims, then
                // rebuilds and resets the operation count when a rebuild is required. Kind 0 then
                // returns null.
                synchronized((Worker)target) {
                    if(((Worker)target).writer != null) {
                        ((Worker)target).trimToSize();
                        if(((Worker)target).rebuildRequired()) {
                            ((Worker)target).rebuild();
                            ((Worker)target).opCount = 0;
                        }
                    }
                }
                break;
            case 1:
                AtomicBoolean cancelled = ((LoadTask)target).cancelled;
                ((LoadTask)target).invoked.set(true);
                Object result = null;
                try {
                    // Priority 10 is Android's background thread priority.
                    android.os.Process.setThreadPriority(10);
                    try {
                        result = ((LoadTask)target).task.runInBackground();
                    } catch (ServiceException e) {
                        // A ServiceException after cancellation is swallowed and the result stays
                        // null; otherwise it propagates.
                        if (!cancelled.get()) throw e;
                    }
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    // Any failure marks the task cancelled before rethrowing. The finally block
                    // still posts the result, which is null in that case.
                    cancelled.set(true);
                    throw e;
                } finally {
                    ((LoadTask)target).postResult(result);
                }
                return result;
            case 2:
                return new Response2(((Request)target).data);
            case 3:
                ((ServiceClient)target).host.ensureInitialized();
                ServiceHandler handler = ((ServiceClient)target).host.handler;
                Validators.checkInitialized(handler);
                handler.checkOnWorkerThread();
                // Reached after the host and handler checks pass, so this kind always ends in an
                // exception.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                ResultHolder holder = (ResultHolder) target;
                synchronized (((LockOwner) holder.owner).lock) {
                    holder.result = null;
                }
                return null;
        }
        return null;
    }

    /**
     * Builds kind 3, the client-side guard, with the client as target.
     */
    public TaskCallable(ServiceClient client, ServiceDescriptor serviceNdm, String methodName) {
        kind = 3;
        target = client;
    }


    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
