/*
 * Shared singleton whose invoke returns the log text for a value type that map deserialization
 * does not support, naming the type through Kotlin reflection.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class UnsupportedMapTypeMessage implements Function0 {
    public static final UnsupportedMapTypeMessage INSTANCE = new UnsupportedMapTypeMessage();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Long.class);
    }
}
