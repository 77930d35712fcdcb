/*
 * Shared supplier with no state that builds, on each call, the error text for map deserialization
 * meeting the Long type.
 */
package app;

import unnamed.MessageUtils;
import unnamed.Supplier2;

public final class LongClassMessageSupplier implements Supplier2 {
    public static final LongClassMessageSupplier INSTANCE = new LongClassMessageSupplier();

    public LongClassMessageSupplier() {
    }

    @Override
    public final Object invoke() {
        return MessageUtils.withTypeName(Long.class, "Unsupported type for map deserialization: ");
    }
}
