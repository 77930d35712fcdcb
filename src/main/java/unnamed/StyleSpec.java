/*
 * Immutable holder of an index, a limit and an enabled flag, all fixed at construction.
 */
package unnamed;

public final class StyleSpec {
    public final boolean enabled;
    public final int index;
    public final int limit;

    /**
     * The arguments come as index, limit, enabled, which is not the field declaration order.
     */
    public StyleSpec(int index, int limit, boolean enabled) {
        this.index = index;
        this.enabled = enabled;
        this.limit = limit;
    }
}
