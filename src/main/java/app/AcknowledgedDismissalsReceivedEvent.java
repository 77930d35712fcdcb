/*
 * Event value that carries a list of acknowledged dismissals, with equality, hash and text form
 * all delegated to that list.
 */
package app;

import java.util.List;


public final class AcknowledgedDismissalsReceivedEvent {
    public final List acknowledgedDismissals;

    public AcknowledgedDismissalsReceivedEvent(List list) {
        this.acknowledgedDismissals = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AcknowledgedDismissalsReceivedEvent)) {
            return false;
        }
        // ObjectUtils.areEqual compares the two lists by their contents, so separate lists with
        // equal elements count as the same event.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.acknowledgedDismissals, ((AcknowledgedDismissalsReceivedEvent) obj).acknowledgedDismissals);
    }

    @Override
    public final int hashCode() {
        // Uses the list's own hash, which keeps it consistent with the content-based equals above.
        return this.acknowledgedDismissals.hashCode();
    }

    @Override
    public final String toString() {
        return "AcknowledgedDismissalsReceivedEvent(acknowledgedDismissals=" + this.acknowledgedDismissals + ")";
    }
}
