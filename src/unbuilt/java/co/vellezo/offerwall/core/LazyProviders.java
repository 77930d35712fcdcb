package co.vellezo.offerwall.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyProviders {
   public static final Lazy lazyInstance = LazyKt.lazy(GsonProvider.INSTANCE);
}
