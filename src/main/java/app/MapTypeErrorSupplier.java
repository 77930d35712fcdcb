/*
 * Produces, on demand, the error message for an unsupported map-deserialization type, built by
 * joining the prefix and String's Kotlin class.
 */
package app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;


public final class MapTypeErrorSupplier implements Function0 {

	public static final MapTypeErrorSupplier INSTANCE = new MapTypeErrorSupplier();

	@Override
	public final Object invoke() {
		return "Unsupported type for map deserialization: " + Reflection.getOrCreateKotlinClass(String.class);
	}
}
