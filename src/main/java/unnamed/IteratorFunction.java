package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IteratorFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance that calls Iterable.iterator(). invoke casts its argument, so any
     * other type throws ClassCastException.
     */
    public static final IteratorFunction ITERATOR = new IteratorFunction(1, Iterable.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Iterable source = (Iterable) obj;
        return source.iterator();
    }

    public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
