/*
 * Immutable set backed by two arrays. elements keeps the members in order and serves size,
 * copying, iteration and the list view. table is an open-addressed hash table that only contains
 * uses, and mask is ANDed with the mixed hash to pick a slot. The hash code is computed beforehand
 * and passed in, never recomputed here.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends ImmutableCollection {

    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Has an empty table, so contains returns false at once without probing.
     */
    public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(0, 0, 0, ImmutableHashSet.EMPTY_ARRAY, ImmutableHashSet.EMPTY_ARRAY);
    public final transient int size;
    public final transient int hashCodeValue;
    public final transient Object[] elements;
    public final transient Object[] table;
    public final transient int mask;

    public ImmutableHashSet(int hashCodeValue, int mask, int size, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final int copyInto(Object[] target) {
        Object[] source = this.elements;
        int count = this.size;
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final boolean contains(Object o) {
        // Null is never a member, so it is rejected before hashCode would be called on it.
        if (o == null) {
            return false;
        }
        Object[] slots = this.table;
        if (slots.length == 0) {
            return false;
        }
        int i = this.mask;
        // Example: mask 7 and a mixed hash of 13 start at slot 5; a different element there moves
        // the probe to 6, then 7, then 0. The loop ends only on a null slot or an equal element,
        // so the table must always keep at least one empty slot.
        int probe = HashMixer.mix(o.hashCode());
        // Linear probing; the mask wraps the slot index around the table.
        while (true) {
            int slot = probe & i;
            Object obj = slots[slot];
            if (obj == null) {
                return false;
            }
            if (obj.equals(o)) {
                return true;
            }
            probe = slot + 1;
        }
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        // Iteration goes through the list view built from elements, so it follows insertion order,
        // not table order.
        return asList().listIterator(0);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final ImmutableListView createAsList() {
        Object[] source = this.elements;
        int count = this.size;
        return ImmutableListView.fromArray(count, source);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
