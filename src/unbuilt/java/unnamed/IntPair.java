/*
 * An immutable pair of ints compared by value; the static block passes codes 0 to 3 through
 * KeyCodec.encode.
 */
package unnamed;

public final class IntPair {
    public static final int DEFAULT;
    public final int first;
    public final int second;

    static {
        DEFAULT = 0;
        KeyCodec.encode(0);
        KeyCodec.encode(1);
        KeyCodec.encode(2);
        KeyCodec.encode(3);
    }

    public IntPair(IntPairBuilder builder) {
        this.first = 0;
        this.second = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof IntPair)) {
                return false;
            }
            IntPair intPair = (IntPair) obj;
            return this.first == intPair.first && this.second == intPair.second;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so equal pairs hash alike; with both fields 0 it is 16337 *
        // 961 = 15699857.
        return ((16337 + this.first) * 31 + this.second) * 31;
    }
}
