/*
 * Writes a value's hashCode into the buffer as a HEX-style number using this formatter's options;
 * a null value throws NullPointerException.
 */
package unnamed;

public final class HashKeyWriter extends ValueFormatter {
    @Override // unnamed.ValueFormatter
    public final void formatValue(OutputBuffer buffer, Object obj) {
        buffer.appendNumber(obj.hashCode(), NumberStyle.HEX, (FormatOptions) this.options);
    }

    public HashKeyWriter(FormatOptions options, int i) {
        super(options, i);
    }
}
