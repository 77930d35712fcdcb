package unnamed;

/** The target of a DeferredRunnable: runs its deferred work, or completes without it. */
public interface DeferredTaskOwner {
    void runDeferred();

    void complete(boolean success);
}
