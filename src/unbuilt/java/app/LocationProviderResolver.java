/*
 * Chooses which location provider types to use: passive and network by default, or the custom set
 * from the given ContextCacheResetter when that set is non-empty, in which case the choice is
 * logged. The chosen set sits in a PairPayload that the log message supplier also receives, and
 * describeLocationProviders turns such a holder into readable text.
 */
package app;

import java.util.EnumSet;
import java.util.Objects;

import unnamed.ContextCacheResetter;
import unnamed.ErrorReporter;
import unnamed.LocationProviderType;
import unnamed.LogLevel;
import unnamed.LogMessageSupplier;
import unnamed.PairPayload;

public final class LocationProviderResolver {
    public final EnumSet resolveLocationProviders(ContextCacheResetter contextCacheResetter) {
        Objects.requireNonNull(contextCacheResetter);
        // Mutable holder shared with the LogMessageSupplier below, so the supplier sees whichever
        // set ends up chosen.
        PairPayload pairPayload = new PairPayload(0);
        pairPayload.value = EnumSet.of(LocationProviderType.PASSIVE, LocationProviderType.NETWORK);
        // Configured custom providers replace the passive/network defaults.
        if (!contextCacheResetter.getCustomLocationProviderNames().isEmpty()) {
            pairPayload.value = contextCacheResetter.getCustomLocationProviderNames();
            // Logged only on the custom path; the default set is returned silently.
            ErrorReporter.log(this, LogLevel.V, null, false, new LogMessageSupplier(11, pairPayload), 6);
        }
        EnumSet<LocationProviderType> enumSet = (EnumSet) pairPayload.value;
        // The cast is unchecked; a null value here throws instead of returning null.
        Objects.requireNonNull(enumSet);
        return enumSet;
    }

    public static final String describeLocationProviders(PairPayload pairPayload) {
        StringBuilder sb = new StringBuilder();
        sb.append("Using location providers: ");
        Object obj = pairPayload.value;
        // Appends the held value in its own toString form after the fixed prefix.
        sb.append(obj);
        return sb.toString();
    }
}
