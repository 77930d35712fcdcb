/*
 * Value type holding the Date a rate limit lasts until; equality and hashing use only that Date.
 */
package unnamed;

import java.util.Date;

public final class RateLimitedState extends UIManagerBridge {
    public final Date until;

    public RateLimitedState(Date date) {
        this.until = date;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof RateLimitedState) {
            RateLimitedState rateLimitedState = (RateLimitedState) obj;
            // Dates match only at the same millisecond. A null until throws NullPointerException
            // here and in hashCode.
            if (this.until.equals(rateLimitedState.until)) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.until.hashCode();
    }

    @Override
    public final String toString() {
        return "RateLimited(until=" + this.until + ")";
    }
}
