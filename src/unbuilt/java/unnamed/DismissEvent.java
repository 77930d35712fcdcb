/*
 * Value event pairing a Banner with an int action. Equality compares banner by reference and
 * action by value, and toString prints the action through EnumUtils.nameOf.
 */
package unnamed;

public final class DismissEvent extends BaseEvent {
    public final Banner banner;
    public final int action;

    public DismissEvent(Banner banner, int i) {
        this.banner = banner;
        this.action = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DismissEvent) {
            DismissEvent dismissEvent = (DismissEvent) obj;
            return this.banner == dismissEvent.banner && this.action == dismissEvent.action;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the action's hash to 31 times the banner's hash; a null banner throws
        // NullPointerException here.
        return EnumUtils.hashOf(this.action) + (this.banner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DismissEvent(banner=" + this.banner + ", action=" + EnumUtils.nameOf(this.action) + ")";
    }
}
