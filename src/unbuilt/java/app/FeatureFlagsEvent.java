/*
 * Event subtype wrapping one feature flags update. Two events are equal when their updates are
 * equal, hashCode is the update's own hash, and toString shows the update under the FeatureFlags
 * label.
 */
package app;

import unnamed.EqualityChecks;
import unnamed.FeatureFlagsUpdate;

public final class FeatureFlagsEvent extends BaseEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof FeatureFlagsEvent && EqualityChecks.areEqual(this.flags, ((FeatureFlagsEvent) obj).flags);
    }

    public final FeatureFlagsUpdate flags;

    public FeatureFlagsEvent(FeatureFlagsUpdate update) {
        this.flags = update;
    }
    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "FeatureFlags(event=" + this.flags + ")";
    }
}
