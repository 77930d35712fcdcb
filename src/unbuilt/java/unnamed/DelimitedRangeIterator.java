/*
 * Lazily splits the input text into the ranges that lie between delimiter matches. The source's
 * nextMatch function finds each match from a search index, and its limit, when positive, caps the
 * number of ranges. The state field drives the hasNext/next protocol: -1 means not yet computed, 1
 * means nextRange holds a ready range, and 0 means exhausted. computeNext fills nextRange, and
 * next hands it out and resets state to -1.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Pair;

public final class DelimitedRangeIterator implements Iterator, MappedMarker {
    public final DelimitedRangeSource input;
    public int matchCount;
    public IntSpan nextRange;
    public int nextSearchIndex;
    public int startIndex;
    public int state;

    public DelimitedRangeIterator(DelimitedRangeSource input) {
        this.input = input;
        this.state = -1;
        this.nextSearchIndex = this.startIndex = ViewModelScopes.coerceIn(0, 0, input.text.length());
    }

    public final void computeNext() {
        DelimitedRangeSource source = this.input;
        CharSequence text = source.text;
        int searchIndex = this.nextSearchIndex;
        // A negative search index is the exhausted marker, set right after the final range is
        // produced.
        if (searchIndex < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        int limit = source.limit;
        // matchCount only grows when limit is positive. When the limit is reached or the index
        // passes the text end, the rest from startIndex to the last character becomes the final
        // range. For example, limit 2 over "a,b,c" with comma matches gives first the range
        // until(0, 1), then 2..4.
        if (limit > 0 && ++this.matchCount >= limit || searchIndex > text.length()) {
            Object empty = IntSpan.EMPTY;
            int start = this.startIndex;
            text.getClass();
            int lastIndex = text.length() - 1;
            this.nextRange = new IntSpan(start, lastIndex, 1);
            this.nextSearchIndex = -1;
        } else {
            Pair pair = (Pair) source.nextMatch.invoke(text, this.nextSearchIndex);
            if (pair == null) {
                Object empty = IntSpan.EMPTY;
                int start = this.startIndex;
                text.getClass();
                int lastIndex = text.length() - 1;
                this.nextRange = new IntSpan(start, lastIndex, 1);
                this.nextSearchIndex = -1;
            } else {
                // The pair holds the match start and the match length. The range runs from
                // startIndex up to the match start, and the next range starts just after the
                // match.
                int intValue = ((Number) pair.getFirst()).intValue();
                int intValue2 = ((Number) pair.getSecond()).intValue();
                this.nextRange = ViewModelScopes.until(this.startIndex, intValue);
                this.startIndex = intValue + intValue2;
                // An empty match moves the search one further so it does not stay in place.
                this.nextSearchIndex = this.startIndex + (intValue2 == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            computeNext();
        }
        if (this.state != 0) {
            IntSpan range = this.nextRange;
            range.getClass();
            this.nextRange = null;
            this.state = -1;
            return range;
        }
        CollectionErrors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
