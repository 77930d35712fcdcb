/*
 * Adapts an owner to Runnable, where mode 0 calls runDeferred and any other mode calls
 * complete(false).
 */
package unnamed;

// Runs one of two actions on the target, chosen by mode.
public final class DeferredRunnable implements Runnable {
    public final int mode;
    public final DeferredTaskOwner target;

    public DeferredRunnable(DeferredTaskOwner target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        DeferredTaskOwner target = this.target;
        // Both fields are final, so the branch a given runnable takes is fixed when it is
        // constructed.
        switch (mode) {
            case 0:
                target.runDeferred();
                return;
            default:
                target.complete(false);
                return;
        }
    }
}
