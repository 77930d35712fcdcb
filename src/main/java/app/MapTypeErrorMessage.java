/*
 * Shared, stateless supplier that builds the unsupported map deserialization message, naming the
 * Kotlin class for Long, only when invoked.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MapTypeErrorMessage implements Function0 {

    public static final MapTypeErrorMessage INSTANCE = new MapTypeErrorMessage();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Long.class);
    }
}
