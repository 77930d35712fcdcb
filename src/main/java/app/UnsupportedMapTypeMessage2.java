/*
 * Lazily builds a log message naming Long as a type that map deserialization does not support; the
 * one shared INSTANCE serves every caller.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class UnsupportedMapTypeMessage2 implements Function0 {
    public static final UnsupportedMapTypeMessage2 INSTANCE = new UnsupportedMapTypeMessage2();

    @Override 
    public final Object invoke() {
        return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(Long.class);
    }
}
