/*
 * Lazily computes a value and caches it through a soft reference. The value is recomputed after
 * the garbage collector clears it.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftLazyValue implements Supplier {
    /**
     * Stored in place of a null result, so null is cached and the initializer is not rerun for it.
     */
    public static final Sentinel NULL_MARKER = new Sentinel();
    public volatile SoftReference cachedValue;
    public final Supplier initializer;

    public SoftLazyValue(Object initialValue, Supplier supplier) {
        if (supplier == null) {
            CastErrorReporter.reportNullParameter("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
            throw null;
        }
        // A null initial value leaves the cache empty, so the first invoke runs the initializer.
        this.cachedValue = null;
        this.initializer = supplier;
        if (initialValue != null) {
            this.cachedValue = new SoftReference(initialValue);
        }
    }

    @Override
    public Object invoke() {
        Object objC = NULL_MARKER;
        SoftReference softReference = this.cachedValue;
        if (softReference != null) {
            Object obj = softReference.get();
            if (obj != null) {
                if (obj == objC) {
                    return null;
                }
                return obj;
            }
        }
        // No lock is taken, so concurrent callers may each run the initializer, and the last write
        // wins.
        Object objInvoke = this.initializer.invoke();
        this.cachedValue = new SoftReference(objInvoke == null ? objC : objInvoke);
        return objInvoke;
    }
}
