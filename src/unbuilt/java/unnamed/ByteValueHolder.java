/*
 * Wraps a byte constant, exposes it as an unsigned byte, and compares holders by that byte.
 */
package unnamed;

public final class ByteValueHolder extends ConstantValueBase {

      public final byte value;

      public ByteValueHolder(byte b) {
            this.value = b;
      }

      @Override
      public final Object getValue() {
            // Each call creates a new wrapper, so returned values must be compared with equals
            // rather than by identity.
            return new UnsignedByte(value);
      }

      @Override
      public final boolean equals(Object other) {
            if (this == other) {
                  return true;
            }
            if (!(other instanceof ByteValueHolder)) {
                  return false;
            }
            byte b = ((ByteValueHolder) other).value;
            return value == b;
      }

      @Override
      public final int hashCode() {
            return Byte.hashCode(value);
      }
}
