/*
 * Value pair of a kind and an integer arity, with field-based equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class KindWithArity {
    public final Kind kind;
    public final int arity;

    public KindWithArity(Kind kind, int i) {
        this.kind = kind;
        this.arity = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof KindWithArity)) {
                return false;
            }
            KindWithArity kindWithArity = (KindWithArity) obj;
            if (!this.kind.equals(kindWithArity.kind) || this.arity != kindWithArity.arity) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds the arity's hash to the kind's hash times 31, so equal pairs hash equally. The same
        // kind with arity 2 and with arity 3 gives hashes that differ by one.
        return Integer.hashCode(this.arity) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return EnumUtils.appendInt(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }
}
