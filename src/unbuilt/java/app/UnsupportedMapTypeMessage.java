package app;

import unnamed.TypeMessages;
import unnamed.xo2;

/**
 * Shared stateless message that names Long as the unsupported type.
 */
public final class UnsupportedMapTypeMessage implements xo2 {
    public static final UnsupportedMapTypeMessage INSTANCE = new UnsupportedMapTypeMessage();

    @Override
    public final Object invoke() {
        return TypeMessages.withType(Long.class, "Unsupported type for map deserialization: ");
    }
}
