package net.ixleria.comic

import okhttp3.Interceptor
import okhttp3.Response

/** Sets the User-Agent header on each request that passes through the client. */
class UserAgentInterceptor : Interceptor {
  private val userAgent = System.getProperty("http.agent") ?: "ComicApp"

  override fun intercept(chain: Interceptor.Chain): Response =
    chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
