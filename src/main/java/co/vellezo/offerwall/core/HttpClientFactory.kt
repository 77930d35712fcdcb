/*
 * Builds a new OkHttpClient on each invoke, with 10-second connect, write and read timeouts.
 */
package co.vellezo.offerwall.core

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

internal object HttpClientFactory : () -> OkHttpClient{
    override fun invoke(): OkHttpClient {
        return OkHttpClient().newBuilder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            // Added first, so it runs outermost and its headers reach ServerTimeErrorInterceptor.
            addInterceptor(HeaderInterceptor())
            addInterceptor(ServerTimeErrorInterceptor())
        }.build()
    }
}
