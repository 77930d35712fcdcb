/*
 * An immutable holder of one WrappedValue, with equals and toString delegated to it. DEFAULT wraps
 * a freshly constructed value.
 */
package unnamed;

public final class ValueWrapper {

    public static final IndexedFunction keyComparator = new IndexedFunction(21);

    public static final ValueWrapper DEFAULT;

    public final WrappedValue value;

    static {
        WrappedValue initial = new WrappedValue();
        DEFAULT = new ValueWrapper(initial);
    }

    public ValueWrapper(WrappedValue value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ValueWrapper && ((ValueWrapper) o).value.equals(value);
    }

    @Override
    public final int hashCode() {
        // The complement of the value's hash keeps equal wrappers hashing alike.
        return ~value.hashCode();
    }

    @Override
    public final String toString() {
        return value.toString();
    }
}
