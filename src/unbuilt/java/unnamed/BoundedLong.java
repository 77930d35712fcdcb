/*
 * Numeric item whose long value is limited to fifteen digits either way, paired with non-null
 * params. It can serialize itself as the digits followed by the serialized params.
 */
package unnamed;

import java.util.Objects;

public final class BoundedLong implements NumberItem {

    public final ItemParams params;
    public final long value;

    public BoundedLong(long value, ItemParams params) {
        super();
        // Both bounds are inclusive, so 999999999999999 is accepted and 1000000000000000 is
        // rejected. For a rejected value the constructor never completes, whether fail throws or
        // throw null then raises a NullPointerException.
        if (!(value < -999999999999999L) && !(value > 999999999999999L)) {
            this.value = value;
            this.params = (ItemParams) Objects.requireNonNull(params, "params must not be null");
        } else {
            CastErrorReporter.fail("value must be in the range from -999999999999999 to 999999999999999");
            throw null;
        }
    }

    @Override
    public final Object get() {
        return value;
    }

    @Override
    public final ItemParams getParams() {
        return this.params;
    }

    @Override
    public final OptionsBuilder withParams(ItemParams newParams) {
        // Empty new params leave the current instance, and so its old params, in place. Any other
        // params produce a copy with the same value.
        if (newParams.values.isEmpty()) {
            return this;
        }
        return new BoundedLong(this.value, newParams);
    }

    @Override
    public final StringBuilder appendTo(StringBuilder builder) {
        // For a value of -42, "-42" is appended first and the params text follows it.
        CharSequence text = Long.toString(this.value);
        builder.append(text);
        this.params.serializeTo(builder);

        return builder;
    }
}
