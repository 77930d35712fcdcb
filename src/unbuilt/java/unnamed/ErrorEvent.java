/*
 * Value-style event that carries an error reason and an int retry state; equals, hashCode and
 * toString all use both fields.
 */
package unnamed;

public final class ErrorEvent extends CacheEvent {

    public final ErrorReason reason;

    public final int retryState;

    public ErrorEvent(ErrorReason errorReason, int i) {
        this.reason = errorReason;
        this.retryState = i;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ErrorEvent)
                && this.reason.equals(((ErrorEvent) obj).reason)
                && this.retryState == ((ErrorEvent) obj).retryState);
    }

    @Override
    public final int hashCode() {
        // A null reason would throw here and in equals. retryState is hashed through EnumOrdinals
        // rather than used as a raw int.
        int hashCode = this.reason.hashCode() * 31;
        int i = this.retryState;
        return EnumOrdinals.hash(i) + hashCode;
    }

    @Override
    public final String toString() {
        return "ErrorEvent(reason=" + this.reason + ", retryState=" + RetryStateNames.nameOf(this.retryState) + ")";
    }
}
