/*
 * Lookup key made of a name plus a kind; the constructor always sets kind to DefaultStyle.b, and
 * equality and hashing use both.
 */
package unnamed;

public final class CacheKey2 {

    public final String name;
    public final DefaultStyle kind;

    public CacheKey2(String name) {
        kind = DefaultStyle.b;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof CacheKey2)) {
            return false;
        }

        CacheKey2 other = (CacheKey2) o;
        return kind.equals(other.kind) && name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        int result = kind.hashCode();
        // A null name throws NullPointerException here and in equals.
        result = result ^ name.hashCode();
        return result;
    }

}
