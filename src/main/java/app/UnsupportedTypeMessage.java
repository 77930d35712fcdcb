/*
 * A singleton supplier of the error text for map deserialization that meets an unsupported type,
 * built with Integer as the type.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class UnsupportedTypeMessage
implements Function0 {
    public static final UnsupportedTypeMessage INSTANCE = new UnsupportedTypeMessage();

    @Override
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Integer.class);
    }
}
