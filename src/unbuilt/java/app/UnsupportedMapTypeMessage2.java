package app;

import unnamed.Supplier2;
import unnamed.TypeMessageBuilder;

/**
 * Shared supplier that builds the unsupported Long map type message only when invoked.
 */
public final class UnsupportedMapTypeMessage2 implements Supplier2 {
    public static final UnsupportedMapTypeMessage2 INSTANCE = new UnsupportedMapTypeMessage2();

    @Override // unnamed.Supplier2
    public final Object invoke() {
        return TypeMessageBuilder.build(Long.class, "Unsupported type for map deserialization: ");
    }
}
