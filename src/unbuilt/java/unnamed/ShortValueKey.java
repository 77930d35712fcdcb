/*
 * Key specification for a single short value. Two specs are equal exactly when their shorts match,
 * and hashCode agrees with that equality.
 */
package unnamed;

public final class ShortValueKey extends KeySpec {
    public final short value;

    @Override
    public final Object newKey() {
        // Every call builds a fresh key object from the stored value.
        return new ShortKeyValue(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShortValueKey)) {
            return false;
        }
        ShortValueKey that = (ShortValueKey) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    public ShortValueKey(short value) {
        this.value = value;
    }

}
