/*
 * Holds static network state shared across the process. The OkHttpClient is built by
 * HttpClientFactory on first access, and Retrofit instances sit in a mutable insertion-ordered map
 * keyed by string.
 */
package co.vellezo.offerwall.core;

import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CacheRegistry {
   public static final Lazy<OkHttpClient> lazyCache = LazyKt.lazy(HttpClientFactory.INSTANCE);
   public static final LinkedHashMap<String, Retrofit> retrofitCache = new LinkedHashMap<>();
}
