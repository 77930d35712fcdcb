/*
 * Names four overflow modes, each tied to a lowercase string that toString returns, and builds a
 * static map from that string back to its constant.
 */
package unnamed;

import java.util.HashMap;

public enum OverflowMode {
    UNKNOWN("unknown"),
    DUPLICATE("duplicate"),
    WRAP("wrap"),
    NONE("none");

    public static final HashMap<String, OverflowMode> lookup = new HashMap<>();
    public final String value;

    static {
        for(OverflowMode overflowMode : values()) {
            OverflowMode.lookup.put(overflowMode.value, overflowMode);
        }
    }

    private OverflowMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
