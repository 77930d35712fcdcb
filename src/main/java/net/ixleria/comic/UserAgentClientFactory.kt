/*
 * Supplies React Native networking with an OkHttp client that keeps React's cookie jar and runs
 * every request through UserAgentInterceptor.
 */
package net.ixleria.comic

import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.ReactCookieJarContainer
import okhttp3.OkHttpClient

class UserAgentClientFactory : OkHttpClientFactory {
  override fun createNewNetworkModuleClient(): OkHttpClient {
    return OkHttpClient.Builder()
      .cookieJar(ReactCookieJarContainer())
      .addInterceptor(UserAgentInterceptor())
      .build()
  }
}
