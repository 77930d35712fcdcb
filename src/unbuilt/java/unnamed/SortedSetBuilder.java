/*
 * Collects elements and builds a sorted, duplicate-free immutable set ordered by the given
 * comparator. build sorts the collected array in place, compacts out elements the comparator calls
 * equal, and wraps what remains.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class SortedSetBuilder extends SetBuilder {
    public final Comparator comparator;

    public SortedSetBuilder(Comparator comparator) {
        super(4);
        // Throws NullPointerException on a null comparator before it is stored.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final SetBuilder addElement(Object obj) {
        super.addElement(obj);
        return this;
    }

    @Override
    public final CollectionBuilder add(Object obj) {
        super.addElement(obj);
        return this;
    }

    @Override
    public final ImmutableSetBase buildView() {
        throw null;
    }

    public final SortedArraySet build() {
        Object[] elements = this.contents;
        int count = this.size;
        Comparator comparator = this.comparator;
        SortedArraySet result;
        if (count == 0) {
            int flags = SortedSetBase.FLAGS;
            // The natural-order comparator gets the shared empty set. Any other comparator gets
            // its own empty set, so that set keeps the ordering.
            if (NaturalOrder.INSTANCE != comparator) {
                result = new SortedArraySet(ArrayBackedList.EMPTY, comparator);
            } else {
                result = SortedArraySet.NATURAL_EMPTY;
            }
        } else {
            int flags = SortedSetBase.FLAGS;
            ObjectUtils.checkElementsNotNull(count, elements);
            Arrays.sort(elements, 0, count, comparator);
            // Sorted, so duplicates are adjacent: compact the unique elements to the front.
            int uniqueCount = 1;
            // Keeps the first element of each run of equal elements. For example, 3,1,3,2 sorts to
            // 1,2,3,3 and ends with uniqueCount 3.
            for (int index = 1; index < count; index++) {
                Object obj = elements[index];
                if (comparator.compare(obj, elements[uniqueCount + -1]) != 0) {
                    elements[uniqueCount] = obj;
                    uniqueCount++;
                }
            }
            // Clears the leftover slots so they hold no stale references.
            Arrays.fill(elements, uniqueCount, count, null);
            // Trims the array only when less than half of it is in use. For example, 3 unique
            // elements in an array of 8 are copied into a length-3 array.
            if (uniqueCount < elements.length / 2) {
                elements = Arrays.copyOf(elements, uniqueCount);
            }
            result = new SortedArraySet(ImmutableListBase.fromArray(uniqueCount, elements), comparator);
        }
        // The builder's size is reset to the unique count, and shared is set once contents has
        // gone into the result.
        this.size = result.elements.size();
        this.shared = true;
        return result;
    }
}
