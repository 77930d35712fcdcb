/*
 * Named numeric constant held either as a double with kind 2, or as source text with a kind the
 * caller gives. Equality and hashing cover all four fields.
 */
package unnamed;

import java.util.Objects;

public final class NumberLiteral {
    public final double doubleValue;
    public final int kind;
    public final String name;
    public final String stringValue;

    public NumberLiteral(String str, double d) {
        this.name = str;
        this.kind = 2;
        this.doubleValue = d;
        this.stringValue = null;
    }

    public NumberLiteral(String str, String str2, int i) {
        // Kind 1 requires a hex prefix: ("x", "0x1F", 1) passes and ("x", "31", 1) fails the
        // check, while other kinds accept any text.
        boolean z = i != 1 || str2.startsWith("0x") || str2.startsWith("0X");
        Assertions.checkArgument(z);
        this.name = str;
        this.kind = i;
        this.doubleValue = 0.0d;
        this.stringValue = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof NumberLiteral) {
            NumberLiteral numberLiteral = (NumberLiteral) obj;
            // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 as different from
            // -0.0.
            if (this.kind != numberLiteral.kind || Double.compare(this.doubleValue, numberLiteral.doubleValue) != 0 || !Objects.equals(this.name, numberLiteral.name) || !Objects.equals(this.stringValue, numberLiteral.stringValue)) {
                z = false;
            }
            return z;
        }
        z = false;
        return z;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{this.name, Integer.valueOf(this.kind), Double.valueOf(this.doubleValue), this.stringValue});
    }
}
