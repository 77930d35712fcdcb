/*
 * An Outcome that holds an IllegalArgumentException. Equality and hashing delegate to that
 * exception, so the error must not be null.
 */
package unnamed;

public final class Failure extends Outcome {
    public final IllegalArgumentException error;

    public Failure(IllegalArgumentException illegalArgumentException) {
        this.error = illegalArgumentException;
    }

    @Override
    public final boolean equals(Object o) {
        if ( this == o )
            return true;
        if ( o instanceof Failure ) {
            Failure failure = (Failure) o;
            // Exceptions keep Object's identity equality, so two Failures are equal only when they
            // wrap the same instance.
            return this.error.equals( failure.error );
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode(); }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ')'; }

}
