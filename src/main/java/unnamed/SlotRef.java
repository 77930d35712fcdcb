/*
 * Immutable pairing of an anchor entry with an index.
 */
package unnamed;

public final class SlotRef {

    public final AnchorEntry slot;
    public final int index;


    public SlotRef(AnchorEntry slot, int index) {
        this.slot = slot;
        this.index = index;
    }
}
