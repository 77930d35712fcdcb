/*
 * Immutable event wrapping a sealed session; its equality, hash and text all come from that
 * session alone.
 */
package app;

import com.braze.models.p;

public final class SessionSealedEvent {
    public final p sealedSession;

    public SessionSealedEvent(p session) {
        // getClass on a null session throws NullPointerException, so construction fails fast and
        // hashCode never meets null.
        session.getClass();
        this.sealedSession = session;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SessionSealedEvent && kotlin.jvm.internal.Intrinsics.areEqual(this.sealedSession, ((SessionSealedEvent) obj).sealedSession);
    }

    @Override
    public final int hashCode() {
        return this.sealedSession.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionSealedEvent(sealedSession=" + this.sealedSession + ")";
    }
}
