/*
 * Shared singleton that builds, on each call, the message for an unsupported map deserialization
 * type using String.class.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class UnsupportedMapTypeSupplier implements Function0 {
    public static final UnsupportedMapTypeSupplier INSTANCE = new UnsupportedMapTypeSupplier();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(String.class);
    }
}
