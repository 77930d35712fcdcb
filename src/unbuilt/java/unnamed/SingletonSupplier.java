/*
 * Shared supplier that wraps one AsyncExecutorHolder, created at construction, in a ValueHolder;
 * get returns the holder's value cast back to that type.
 */
package unnamed;

public final class SingletonSupplier implements ThreadSupplier {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final ValueHolder provider;

    public SingletonSupplier() {
        AsyncExecutorHolder assigner = new AsyncExecutorHolder();
        this.provider = new ValueHolder(assigner);
    }

    @Override
    public final AsyncExecutorHolder get() {
        return (AsyncExecutorHolder)this.provider.value;
    }
}
