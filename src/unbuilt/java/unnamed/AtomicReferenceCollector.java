/*
 * Stores each received SessionConfig into a shared AtomicReference, so the reference holds the
 * latest value this collector delivered. Equality and hashing go through a function delegate built
 * from the reference's set method, not through object identity.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

public final class AtomicReferenceCollector implements bi2, vp2 {

    public final AtomicReference reference;

    public AtomicReferenceCollector(AtomicReference reference) {
        this.reference = reference;
    }

    @Override
    public final Object b(Object value, Continuation2 continuation) {

        // A value that is not a SessionConfig fails here with ClassCastException before the
        // reference changes.
        final SessionConfig sessionConfig = (SessionConfig) value;

        this.reference.set(sessionConfig);


        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof bi2 && obj instanceof vp2) {
            return getFunctionDelegate().equals(((vp2) obj).getFunctionDelegate());
        }
        return false;

    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        // Builds a new delegate on each call, naming AtomicReference.set on this.reference.
        return new q8(2, this.reference, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
