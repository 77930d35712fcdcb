/*
 * Cancel handler that forwards a cancellation cause to the wrapped callback at most once, even
 * when invoke is called from several threads at the same time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCancelHandler extends CancelHandler {
    /**
     * The updater finds the field by this exact name string, so renaming the field without
     * updating the string makes newUpdater throw when the class initializes.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler.class, "_invoked$volatile");
    private volatile int _invoked$volatile = 0;
    public final Callback2 handler;

    public OnceCancelHandler(Callback2 handler) {
        this.handler = handler;
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    // runs the handler only on the first call
    @Override
    public void invoke(Throwable throwable) {
        // Only the one caller whose compare-and-set swaps 0 to 1 runs the handler; every later
        // call sees 1 and does nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(throwable);
        }
    }
}
