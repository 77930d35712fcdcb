package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Helpers that create and transform sequences.
 */
public abstract class SequenceUtils extends SequenceUtilsBase {

    /** Creates a sequence that returns all elements from this iterator. */
    public static Seq asSequence(final Iterator it) {
        // The iterator is shared, so elements consumed by one traversal are not seen by another.
        SeqSourceLambda source = new SeqSourceLambda(4, it);
        return new OnceSeq(source);
    }

    /** Returns the number of elements in this sequence. */
    public static int count(final Seq sequence) {
        int count = 0;
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            iterator.next();
            // More than Integer.MAX_VALUE elements would wrap count negative. throwIndexOverflow
            // is called, and if it returns, throw null raises NullPointerException.
            if (++count < 0) {
                BaseMessage.throwIndexOverflow();
                throw null;
            }
        }
        return count;
    }

    /** Returns a sequence of all elements from the sequence but the first [n] elements. */
    public static Seq drop(final Seq sequence, final int n) {
        // n == 0 returns the same sequence. A SkippableSeq applies its own skip instead of being
        // wrapped.
        if (n >= 0) {
            if (n == 0) {
                return sequence;
            }
            if (sequence instanceof SkippableSeq) {
                return ((SkippableSeq) sequence).skip(n);
            }
            return new SkippingSeq(sequence, n);
        }
        ArgumentChecks.illegalArgument(Messages.wrapNumber(n, "Requested element count ", " is less than zero."));
        // Reached only if illegalArgument returns.
        return null;
    }

    /** Returns a sequence containing only the elements from the given sequence that match the given [predicate]. */
    public static FilterSeq filter(final Seq sequence, final Function1 predicate) {
        return new FilterSeq(sequence, true, predicate);
    }

    /** Returns the first element, or `null` if this sequence is empty. */
    public static Object firstOrNull(final Seq sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return null;
        }
        return iterator.next();
    }

    /** Returns a sequence of the elements of all nested sequences; a mapped sequence is unwrapped into its source and transformer. */
    public static final NestedSeq flatten(final Seq sequence) {
        SeqFunctionLambda iteratorFunction = new SeqFunctionLambda(19);
        // A mapped sequence is unwrapped so that mapping and flattening happen in one pass over
        // its source.
        if (sequence instanceof MappedSeq) {
            MappedSeq mapped = (MappedSeq) sequence;
            return new NestedSeq(mapped.source, mapped.transformer, iteratorFunction);
        }
        return new NestedSeq(sequence, new SeqFunctionLambda(20), iteratorFunction);
    }

    /** Returns a sequence whose values are produced by the given function. */
    public static Seq generate(final Supplier2 supplier) {
        GeneratorSeq generator = new GeneratorSeq(supplier, new NextValueLambda(1, supplier), 0);
        return new OnceSeq(generator);
    }

    /** Returns a sequence starting with [value] and continued by [nextFunction], or an empty sequence if [value] is `null`. */
    public static Seq generateFrom(final Object value, final Function1 nextFunction) {
        if (value == null) {
            return EmptySeq.INSTANCE;
        }
        return new GeneratorSeq(new InitialValueLambda(3, value), nextFunction, 0);
    }

    /**
     * Joins with no prefix or suffix. The separator goes before every element after the first, so
     * n elements get n - 1 separators.
     */
    public static String joinToString(Seq sequence, String separator) throws IOException {
        StringBuilder appendable = new StringBuilder();
        appendable.append((CharSequence) "");
        int i = 0;
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            if (++i > 1) {
                appendable.append((CharSequence) separator);
            }
            ElementAppender.append(appendable, element, null);
        }
        appendable.append((CharSequence) "");
        return appendable.toString();
    }

    /** Returns a sequence of the non-null results of applying [transform] to each element. */
    public static FilterSeq mapNotNull(Seq sequence, Function1 transform) {
        MappedSeq mapped = new MappedSeq(sequence, transform);
        SeqFunctionLambda isNull = new SeqFunctionLambda(21);
        // Passing false keeps the elements for which isNull does not match, so only non-null
        // results remain.
        return new FilterSeq(mapped, false, isNull);
    }

    /**
     * An empty sequence returns the shared EmptyLists.EMPTY and a single element uses listOf. Only
     * two or more elements give a fresh ArrayList.
     */
    public static List toList(final Seq sequence) {
        Iterator iterator = sequence.iterator();
        if (!iterator.hasNext()) {
            return EmptyLists.EMPTY;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return BaseMessage.listOf(next);
        }
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
