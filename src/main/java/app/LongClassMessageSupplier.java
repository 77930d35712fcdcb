/*
 * Shared supplier with no state that builds, on each call, the error text for map deserialization
 * meeting the Long type.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class LongClassMessageSupplier implements Function0 {
    public static final LongClassMessageSupplier INSTANCE = new LongClassMessageSupplier();

    public LongClassMessageSupplier() {
    }

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Long.class);
    }
}
