/*
 * A Lookup with no contents, shared through the single INSTANCE. Every name query returns an empty
 * set, single-key finds return null, and findAll returns the shared NoAnnotations.INSTANCE.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class EmptyImplementation implements Lookup {
    public static final EmptyImplementation INSTANCE;

    @Override
    public final Set getNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final LookupResult findResult(LookupKey key) {
        // Callers get null rather than an exception for every key, so they must check before use.
        return null;
    }

    @Override
    public final Set getResultNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final Set getEntryNames() {
        return EmptySets.INSTANCE;
    }

    @Override
    public final LookupEntry findEntry(LookupKey key) {
        return null;
    }

    @Override
    public final Collection findAll(LookupKey key) {
        return NoAnnotations.INSTANCE;
    }

    static {
        EmptyImplementation instance = new EmptyImplementation();
        INSTANCE = instance;
    }
}
