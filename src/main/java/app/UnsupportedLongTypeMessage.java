/*
 * Singleton no-argument function that builds the error text for unsupported Long map
 * deserialization, naming Long's Kotlin class.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class UnsupportedLongTypeMessage implements Function0 {
    public static final UnsupportedLongTypeMessage INSTANCE = new UnsupportedLongTypeMessage();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Long.class);
    }
}
