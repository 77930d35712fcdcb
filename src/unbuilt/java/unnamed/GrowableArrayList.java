/*
 * An array-backed list that can be read-only. Each overridden mutating method first calls
 * ensureMutable, which hands off to ProviderAdapter.throwUnsupported when mutable is false.
 * EMPTY_LIST and any list built with mutable false therefore refuse changes. elements is the
 * backing array and grows by half plus one when full. mutableCopyWithCapacity gives a writable
 * copy with a chosen capacity. Changes bump modCount, which AbstractList's iterators use to detect
 * concurrent modification.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class GrowableArrayList extends AbstractList implements RandomAccess, ReadableList {
    /**
     * Shared empty instance; since it is not mutable, every change to it is refused.
     */
    public static final GrowableArrayList EMPTY_LIST = new GrowableArrayList(new Object[0], 0, false);
    public boolean mutable;
    public Object[] elements;
    /**
     * Number of slots in use. Only elements[0] to elements[elementCount - 1] belong to the list;
     * the rest is spare capacity.
     */
    public int elementCount;

    public GrowableArrayList(Object[] array, int elementCount, boolean mutable) {
        this.mutable = mutable;
        this.elements = array;
        this.elementCount = elementCount;
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.elementCount) {
            return;
        }
        ProviderAdapter.throwIndexOutOfBounds(TextConcat.withInt(index, "Index:", ", Size:"), this.elementCount);
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        if (index >= 0) {
            int count = this.elementCount;
            // index may equal elementCount, which appends.
            if (index <= count) {
                Object[] array = this.elements;
                if (count < array.length) {
                    System.arraycopy(array, index, array, index + 1, count - index);
                } else {
                    // Full array: allocate count * 3 / 2 + 1 slots and copy around the gap in one
                    // pass. With 4 elements and index 1, the new array has 7 slots: element 0
                    // stays, and elements 1 to 3 move to 2 to 4.
                    Object[] grown = new Object[count * 3 / 2 + 1];
                    System.arraycopy(array, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.elementCount - index);
                    this.elements = grown;
                }
                this.elements[index] = element;
                this.elementCount++;
                modCount++;
                return;
            }
        }
        // Reached for a negative index or one beyond elementCount.
        ProviderAdapter.throwIndexOutOfBounds(TextConcat.withInt(index, "Index:", ", Size:"), this.elementCount);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        return super.addAll(collection);
    }

    public final void ensureMutable() {
        if (this.mutable) {
            return;
        }
        ProviderAdapter.throwUnsupported();
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    /**
     * capacity must be at least elementCount. The result gets its own array, padded with nulls,
     * and is mutable even when this list is not.
     */
    public final GrowableArrayList mutableCopyWithCapacity(int capacity) {
        if (capacity >= this.elementCount) {
            Object[] array = Arrays.copyOf(this.elements, capacity);
            return new GrowableArrayList(array, this.elementCount, true);
        }
        ProviderAdapter.throwIllegalArgumentEmpty();
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        if (!(o instanceof RandomAccess)) {
            // Lists without RandomAccess are compared by AbstractList.equals; RandomAccess lists
            // are compared index by index after a size check.
            return super.equals(o);
        }
        List other = (List) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Same recurrence as List.hashCode. For Integers [2, 3] it gives 31 * (31 * 1 + 2) + 3
            // = 1026.
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object removed = array[index];
        int count = this.elementCount;
        // Removing the last element needs no shifting.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, count - index - 1);
        }
        this.elementCount--;
        modCount++;
        return removed;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final Object set(int index, Object element) {
        ensureMutable();
        checkIndex(index);
        Object[] array = this.elements;
        Object previous = array[index];
        array[index] = element;
        // set also counts as a modification, so an open AbstractList iterator treats it as a
        // concurrent change.
        modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        ensureMutable();
        return super.addAll(index, collection);
    }

    @Override
    public final boolean remove(Object o) {
        ensureMutable();
        // Removes only the first element equal to o, found by indexOf.
        int indexOf = indexOf(o);
        if (indexOf == -1) {
            return false;
        }
        remove(indexOf);
        return true;
    }

    @Override
    public final boolean add(Object element) {
        ensureMutable();
        int count = this.elementCount;
        Object[] array = this.elements;
        if (count == array.length) {
            // Grows to count * 3 / 2 + 1: capacity 0 becomes 1, 1 becomes 2, 2 becomes 4, and 4
            // becomes 7.
            this.elements = Arrays.copyOf(array, count * 3 / 2 + 1);
        }
        this.elements[this.elementCount++] = element;
        modCount++;
        return true;
    }
}
