/*
 * Read-only ListIterator over a window of a source list: it drives the source's own iterator and
 * subtracts the window offset from its indexes, bounding movement by the window length and
 * rejecting add, remove and set.
 */
package unnamed;

import java.util.ListIterator;

public final class SubListIterator implements ListIterator {
    public final OffsetListView list;
    public final ListIterator iterator;

    public SubListIterator(OffsetListView list, int index) {
        this.list = list;
        // The view index is translated to a source index so the first next() returns the element
        // at that view position.
        this.iterator = list.source.listIterator(list.toSourceIndex(index));
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        // For example, with offset 3 and length 2, a source nextIndex of 5 gives view index 2,
        // which is not below 2, so iteration stops.
        return nextIndex() < list.length;
    }

    @Override
    public final boolean hasPrevious() {
        return previousIndex() >= 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object itemAtThisIndex = iterator.next();
            return itemAtThisIndex;
        } else {
            IteratorErrors.noSuchElement();
            return null;
        }
    }

    @Override
    public final int nextIndex() {
        return iterator.nextIndex() - list.offset;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            Object itemAtThisIndex = iterator.previous();
            return itemAtThisIndex;
        } else {
            IteratorErrors.noSuchElement();
            return null;
        }
    }

    @Override
    public final int previousIndex() {
        return iterator.previousIndex() - list.offset;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
