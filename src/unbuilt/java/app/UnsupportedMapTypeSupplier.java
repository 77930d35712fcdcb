/*
 * Shared singleton that builds, on each call, the message for an unsupported map deserialization
 * type using String.class.
 */
package app;

import unnamed.MessageUtils;
import unnamed.Supplier2;

public final class UnsupportedMapTypeSupplier implements Supplier2 {
    public static final UnsupportedMapTypeSupplier INSTANCE = new UnsupportedMapTypeSupplier();

    @Override
    public final Object invoke() {
        return MessageUtils.withClassName(String.class, "Unsupported type for map deserialization: ");
    }
}
