/*
 * Produces, on demand, the error message for an unsupported map-deserialization type, built by
 * go6.l from String.class and the prefix.
 */
package app;

import unnamed.go6;
import unnamed.xo2;

public final class MapTypeErrorSupplier implements xo2 {

	public static final MapTypeErrorSupplier INSTANCE = new MapTypeErrorSupplier();

	@Override
	public final Object invoke() {
		return go6.l(String.class, "Unsupported type for map deserialization: ");
	}
}
