/*
 * Shared stateless function returning a ValueEntry's value field; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    public static final FieldExtractor INSTANCE = new FieldExtractor();

    @Override
    public final Object apply(Object inputFmt) {
        return ((ValueEntry) inputFmt).value;
    }
}
