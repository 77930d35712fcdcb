/*
 * Converts doubles to and from encoders and decoders, sharing one descriptor for the double
 * primitive kind.
 */
package unnamed;

public final class DoubleSerializer implements ValueSerializer {

      public static final DoubleSerializer INSTANCE = new DoubleSerializer();
      public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);

      @Override
      public final Object deserialize(ValueDecoder decoder) {
            decoder.getClass();
            return decoder.decodeDouble();
      }

      @Override
      public final TypeDescriptor getDescriptor() {
            return DESCRIPTOR;
      }

      @Override
      public final void serialize(ValueEncoder encoder, Object obj) {
            // Any Number is accepted and written through its double value, so an Integer 3 is
            // encoded as 3.0. A non-Number throws ClassCastException.
            encoder.encodeDouble(((Number) obj).doubleValue());
      }
}
