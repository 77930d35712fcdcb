/*
 * Supplier that builds one SuppliedInstance at construction and keeps it in a ValueHolder; get
 * returns the holder's value, and INSTANCE is the shared copy.
 */
package unnamed;

public final class SingletonProvider implements ThreadSupplier {
    public static final SingletonProvider INSTANCE = new SingletonProvider();
    public final ValueHolder delegate;

    @Override
    public final Object get() {
        ValueHolder holder = delegate;
        return (SuppliedInstance) holder.value;
    }

    public SingletonProvider() {
        SuppliedInstance instance = new SuppliedInstance();
        delegate = new ValueHolder(instance);
    }
}
