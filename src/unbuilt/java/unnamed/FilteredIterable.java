/*
 * Pairs a source with a transform and a filter as a lazily iterated sequence, in a mode fixed by
 * the constructor used. Each iterator() call passes this object to a fresh iterator, which reads
 * the three fields itself.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteredIterable implements u56 {

    public final int mode;
    public final Object source;
    public final Object transform;
    public final mp2 filter;

    public FilteredIterable(File source, nd2 transform, rd2 filter) {
        this.mode = 0;
        this.source = source;
        this.transform = transform;
        this.filter = (mp2)filter;
    }

    public FilteredIterable(u56 source, Function1 transform, Function1 filter) {
        this.mode = 1;
        // getClass() throws NullPointerException on a null transform, so a null transform fails
        // here at construction.
        transform.getClass();
        this.source = source;
        this.transform = transform;
        this.filter = (mp2)filter;
    }

    @Override // unnamed.u56
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new jd2(this);
            default:
                return new NodeIterator(this);
        }
    }
}
