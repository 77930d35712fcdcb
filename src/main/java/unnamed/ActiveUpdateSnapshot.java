/*
 * Value object for a pointer update: how many pointers there are, their type, and whether the
 * pointer is inside. equals compares all three fields, and hashCode and toString are built from
 * the same three, so snapshots with equal fields are treated as one in hash collections.
 */
package unnamed;

public final class ActiveUpdateSnapshot {
    public final boolean pointerInside;
    public final int numberOfPointers;
    public final int pointerType;

    /**
     * The parameter order here is count, type, inside, while equals and toString start with
     * pointerInside, so callers must be careful with the two int arguments.
     */
    public ActiveUpdateSnapshot(int numberOfPointers, int pointerType, boolean pointerInside) {
        this.pointerInside = pointerInside;
        this.numberOfPointers = numberOfPointers;
        this.pointerType = pointerType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActiveUpdateSnapshot)) {
            return false;
        }
        ActiveUpdateSnapshot activeUpdateSnapshot = (ActiveUpdateSnapshot) other;
        if (this.pointerInside != activeUpdateSnapshot.pointerInside) {
            return false;
        }
        if (this.numberOfPointers != activeUpdateSnapshot.numberOfPointers) {
            return false;
        }
        return this.pointerType == activeUpdateSnapshot.pointerType;
    }

    @Override
    public final int hashCode() {
        int pointerInsideHash = Boolean.hashCode(this.pointerInside);
        // Starts from the boolean's hash times 31, adds numberOfPointers' hash, times 31, and then adds pointerType's hash. Snapshots that are
        // equal therefore always get the same value.
        return Integer.hashCode(this.pointerType) + (Integer.hashCode(this.numberOfPointers) + pointerInsideHash * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActiveUpdateSnapshot(pointerInside=");
        sb.append(this.pointerInside);
        sb.append(", numberOfPointers=");
        sb.append(this.numberOfPointers);
        sb.append(", pointerType=");
        return sb.append(this.pointerType).append(")").toString();
    }
}
