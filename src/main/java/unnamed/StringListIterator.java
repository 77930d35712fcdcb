/*
 * Wraps a ListIterator and forwards navigation calls to it, casting each returned element to
 * String, while add, remove and set throw UnsupportedOperationException. The int-only constructor
 * leaves the delegate unset, so the public iterator field must be assigned before any navigation
 * call or that call throws NullPointerException. The other constructor fixes kind at 2 and
 * positions a delegate over the given list's items. In every method each switch branch behaves the
 * same, so kind does not change behaviour.
 */
package unnamed;

import java.util.ListIterator;

/** Read-only list iterator over strings; every modification throws. */
public final class StringListIterator implements ListIterator {
    public final int kind;
    /**
     * Delegate for every forwarded call; it is null after the int-only constructor until a caller
     * assigns it.
     */
    public ListIterator iterator;

    public StringListIterator(int i) {
        this.kind = i;
    }

    @Override
    public final void add(Object obj) {
        // The cast runs before the switch, so a non-String argument fails with ClassCastException
        // instead of UnsupportedOperationException.
        String element = (String) obj;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasPrevious();
            case 1:
                return this.iterator.hasPrevious();
            default:
                return this.iterator.hasPrevious();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                // A non-String element from the delegate fails here with ClassCastException; the
                // same holds for previous().
                return (String) this.iterator.next();
            case 1:
                return (String) this.iterator.next();
            default:
                return (String) this.iterator.next();
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                return this.iterator.nextIndex();
            case 1:
                return this.iterator.nextIndex();
            default:
                return this.iterator.nextIndex();
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                return (String) this.iterator.previous();
            case 1:
                return (String) this.iterator.previous();
            default:
                return (String) this.iterator.previous();
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                return this.iterator.previousIndex();
            case 1:
                return this.iterator.previousIndex();
            default:
                return this.iterator.previousIndex();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object obj) {
        String element = (String) obj;
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * The delegate starts at index i of the list's items, so the first next() returns items[i].
     * For example, i = 0 starts at the head, and i = size starts at the end, where only previous()
     * yields elements. An index outside 0..size makes listIterator throw
     * IndexOutOfBoundsException.
     */
    public StringListIterator(StringList stringList, int i) {
        this.kind = 2;
        this.iterator = stringList.items.listIterator(i);
    }
}
