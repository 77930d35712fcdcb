package co.vellezo.offerwall.core;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CacheRegistry {
   public static final Lazy lazyCache = LazyKt.lazy(HttpClientFactory.instance);
   public static final LinkedHashMap cache = new LinkedHashMap<>();
}
