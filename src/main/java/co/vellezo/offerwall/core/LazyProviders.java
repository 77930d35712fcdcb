/*
 * Exposes one shared Gson, which GsonProvider creates lazily on first access.
 */
package co.vellezo.offerwall.core;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyProviders {
   public static final Lazy<Gson> lazyInstance = LazyKt.lazy(GsonProvider.INSTANCE);
}
