/*
 * Exposes the flags field of a FlagsHolder through one shared property reference. Its get method
 * reads that int and boxes it.
 */
package unnamed;

public final class FlagsPropertyReference extends PropertyReferenceAdapter {
      public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$kotlin_metadata()I", 0);

      @Override
      public final Object get(Object obj) {
            // Throws ClassCastException for any argument that is not a FlagsHolder.
            int i = ((FlagsHolder) obj).flags;
            return i;
      }

      public FlagsPropertyReference(Class cls, String str, String str2, int i) {
            super(cls, str, str2, i);
      }
}
