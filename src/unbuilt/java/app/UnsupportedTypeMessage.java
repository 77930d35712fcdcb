/*
 * A singleton supplier of the error text for map deserialization that meets an unsupported type,
 * built with Integer as the type.
 */
package app;

import unnamed.Supplier2;
import unnamed.Texts;

public final class UnsupportedTypeMessage
implements Supplier2 {
    public static final UnsupportedTypeMessage INSTANCE = new UnsupportedTypeMessage();

    @Override
    public final Object invoke() {
        return Texts.withTypeName(Integer.class, "Unsupported type for map deserialization: ");
    }
}
