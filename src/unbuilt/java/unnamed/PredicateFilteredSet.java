/*
 * A live view of the elements of a backing set that satisfy a predicate. Nothing is copied, so
 * every query walks or consults the delegate, and changes to the delegate show through. Each added
 * element is passed to PreconditionChecks.checkArgument with the predicate's verdict before the
 * delegate changes. Removals only touch matching elements, so elements outside the filter stay in
 * the delegate. size, isEmpty and toArray each scan the delegate.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class PredicateFilteredSet extends AbstractCollection implements Set {
    public final Set delegate;
    public final Predicate2 predicate;

    public PredicateFilteredSet(Set delegate, Predicate2 predicate) {
        this.delegate = delegate;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(Object o) {
        PreconditionChecks.checkArgument(this.predicate.apply(o));
        return this.delegate.add(o);
    }

    @Override
    public final boolean addAll(Collection collection) {
        for (Object o : collection) {
            // All elements are checked before the delegate's addAll runs, so a check that throws
            // leaves the delegate unchanged.
            PreconditionChecks.checkArgument(this.predicate.apply(o));
        }
        return this.delegate.addAll(collection);
    }

    @Override
    public final void clear() {
        Iterable delegate = this.delegate;
        boolean randomAccess = delegate instanceof RandomAccess;
        Predicate2 predicate = this.predicate;
        // Only when the set is also a RandomAccess List; clear removes just the matching elements,
        // never the rest.
        if (randomAccess && delegate instanceof List) {
            // Compact the kept elements to the front, then drop the tail
            List list = (List) delegate;
            predicate.getClass();
            int kept = 0;
            for (int i = 0; i < list.size(); i++) {
                Object o = list.get(i);
                // Non-matching elements are kept and moved down to slot kept. For example, with
                // uppercase matching, [a, B, c, D] keeps a at 0 and moves c to 1, then the tail
                // from 2 is cleared, giving [a, c].
                if (!predicate.apply(o)) {
                    if (i > kept) {
                        try {
                            list.set(kept, o);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            // A list that refuses set is handed to ListFiltering.slowRemoveIfFrom
                            // with the current kept and i positions.
                            ListFiltering.slowRemoveIfFrom(list, predicate, kept, i);
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
            return;
        }
        Iterator iterator = delegate.iterator();
        predicate.getClass();
        while (iterator.hasNext()) {
            // Other delegates lose each matching element through iterator.remove.
            if (predicate.apply(iterator.next())) {
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean contains(Object o) {
        Collection delegate = this.delegate;
        delegate.getClass();
        boolean found = false;
        try {
            found = delegate.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            // treated as not contained
        }
        if (found) {
            // An element in the delegate but outside the filter reports false.
            return this.predicate.apply(o);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object o : collection) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        return SetSupport.equalsImpl(this, o);
    }

    @Override
    public final int hashCode() {
        return SetSupport.hashCodeImpl(this);
    }

    @Override
    public final boolean isEmpty() {
        Iterator iterator = this.delegate.iterator();
        Predicate2 predicate = this.predicate;
        PreconditionChecks.checkNotNull(predicate, "predicate");
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                // Stops at the first matching element. index only counts skipped elements; the
                // result is true only when the delegate runs out with no match. For example, [x,
                // Y] with Y matching returns false on Y.
                if (!predicate.apply(iterator.next())) {
                    index++;
                    continue;
                }
            } else {
                index = -1;
            }
            return index == -1;
        }
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator = this.delegate.iterator();
        iterator.getClass();
        Predicate2 predicate = this.predicate;
        predicate.getClass();
        // The getClass calls are null checks; FilteredIterator wraps the delegate's iterator with
        // the predicate.
        return new FilteredIterator(iterator, predicate);
    }

    @Override
    public final boolean remove(Object o) {
        // contains runs first, so an element that fails the predicate is never removed through
        // this view.
        return contains(o) && this.delegate.remove(o);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator iterator = this.delegate.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // The predicate is tested first, so collection.contains is only called for elements
            // inside the filter.
            if (this.predicate.apply(o) && collection.contains(o)) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Iterator iterator = this.delegate.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            // Non-matching elements always stay, whatever the collection holds.
            if (this.predicate.apply(o) && !collection.contains(o)) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        Iterator iterator = this.delegate.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (this.predicate.apply(o)) {
                ++count;
            }
        }
        return count;
    }

    @Override
    public final Object[] toArray() {
        // Collected through the filtered iterator. toArray(array) then follows ArrayList's rule:
        // it uses the given array if it is large enough, or else a new one of its runtime type.
        FilteredIterator iterator = (FilteredIterator) iterator();
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        FilteredIterator iterator = (FilteredIterator) iterator();
        ArrayList list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list.toArray(array);
    }
}
