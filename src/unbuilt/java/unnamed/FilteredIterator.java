/*
 * Yields only those elements of an underlying iterator that pass a test, looking one element
 * ahead. In mode 0 the test is a Predicate2 held in source. In mode 1 source is a c86: its a
 * collection is walked, and an element is kept only if its b collection contains it. hasNext()
 * does the search and buffers the match in nextItem, and next() hands the match out and resets the
 * state so the following hasNext() searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends s77 {

    /**
     * Holds the matched element between hasNext() and next(). It may itself be null when a null
     * element passes the test.
     */
    public Object nextItem;
    /**
     * Set to 2 at start and after each hand-out, 4 during a search, 1 when an item is buffered and
     * 3 once the source is exhausted.
     */
    public int state;
    public int mode;
    public Object source;
    public Iterator iterator;

    public FilteredIterator() {
        super(0);
        this.mode = 0;
        this.state = 2;
    }

    public FilteredIterator(c86 setView) {
        super(0);
        this.state = 2;
        this.mode = 1;
        this.source = setView;
        this.iterator = setView.a.iterator();
    }

    @Override // unnamed.s77, java.util.Iterator
    public final boolean hasNext() {
        int i = this.state;
        // State 4 lasts for the whole search, so a reentrant hasNext() called from the test itself
        // reaches this guard and returns false.
        if (i == 4) {
            io.sentry.z1.g();
            return false;
        }
        switch (yz0.A(i)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                Object found = null;
                this.state = 4;
                int currentMode = this.mode;
                Object currentSource = this.source;
                Iterator it = this.iterator;
                switch (currentMode) {
                    case 0:
                        while (true) {
                            if (!it.hasNext()) {
                                this.state = 3;
                                break;
                            } else {
                                Object candidate = it.next();
                                // For source 1, 2, 3 and an even-number predicate, this skips 1,
                                // stops at 2 and leaves 3 unread for the next search.
                                if (((Predicate2) currentSource).apply(candidate)) {
                                    found = candidate;
                                    break;
                                }
                            }
                        }
                        break;
                    default:
                        while (true) {
                            if (!it.hasNext()) {
                                this.state = 3;
                                break;
                            } else {
                                Object candidate = it.next();
                                if (((c86) currentSource).b.contains(candidate)) {
                                    found = candidate;
                                    break;
                                }
                            }
                        }
                        break;
                }
                this.nextItem = found;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override // unnamed.s77, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.state = 2;
            Object tmp = this.nextItem;
            this.nextItem = null;
            return tmp;
        }
        xx7.a();
        return null;
    }

    public FilteredIterator(Iterator iterator, Predicate2 predicate) {
        super(0);
        this.state = 2;
        this.mode = 0;
        this.iterator = iterator;
        this.source = predicate;
    }
}
