/*
 * Immutable value holding a mite, host and auth string plus an optional expiration in seconds,
 * with value-based equality, hashing and a readable text form. The three strings are required and
 * the expiration may be null.
 */
package app;


public final class DustConfigReceivedEvent {
    public final String mite;
    public final String host;
    public final String auth;
    public final Long expirationSeconds;

    public DustConfigReceivedEvent(String mite, String host, String auth, Long expirationSeconds) {
        // Calling getClass() on a null string throws NullPointerException before any field is set,
        // so an instance never holds a null mite, host or auth.
        mite.getClass();
        host.getClass();
        auth.getClass();
        this.mite = mite;
        this.host = host;
        this.auth = auth;
        this.expirationSeconds = expirationSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DustConfigReceivedEvent)) {
            return false;
        }
        DustConfigReceivedEvent that = (DustConfigReceivedEvent) other;
        // Intrinsics.areEqual handles nulls, so two events match only when all four fields match,
        // including when both expirations are null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mite, that.mite)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.host, that.host)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.auth, that.auth)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.expirationSeconds, that.expirationSeconds);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and a null expiration adds 0,
        // so equal events always hash alike.
        int result = (((this.mite.hashCode() * 31) + this.host.hashCode()) * 31 + this.auth.hashCode()) * 31;
        Long l = this.expirationSeconds;
        return result + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "DustConfigReceivedEvent(mite=" + this.mite + ", host=" + this.host + ", auth=" + this.auth + ", expirationSeconds=" + this.expirationSeconds + ")";
    }
}
