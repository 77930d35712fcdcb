/*
 * Wraps one string as a model provider: getData returns it, and equality, hash code and text form
 * all come from that single field, so two providers built from equal strings compare equal and
 * hash alike.
 */
package unnamed;

public final class RawModelProvider implements ModelProvider {

    public final String data;

    public RawModelProvider(String data) {
        this.data = data;
    }

    @Override
    public final Object getData() {
        return this.data;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RawModelProvider)) {
            return false;
        }
        RawModelProvider rawModelProvider = (RawModelProvider) other;
        // Intrinsics.areEqual compares the two data strings by value, so two distinct instances
        // with equal text count as the same provider.
        if (!Intrinsics.areEqual(this.data, rawModelProvider.data)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return EnumUtils.concat("RawModelProvider(data=", this.data, ")");
    }
}
