/*
 * Registers the two Retrofit services and the ContextHolder as singles in the service locator.
 * Each service's base URL comes from VellezoGlobalCore.server, or from a string resource when that
 * server is TEST. Retrofit objects come from a shared map keyed by that URL, and all of them use
 * the Gson instance from LazyProviders and the OkHttp client from CacheRegistry.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.offerwall.common.di.aoAndroidContext
import net.ixleria.comic.R

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ServiceModule : (AOModule) -> Unit {
  override fun invoke(module: AOModule): Unit = with(module) {
    single(LogicService::class) {
        val logicUrl = baseUrl(VellezoGlobalCore.server.logicUrl)
        // Retrofit instances are reused per base URL
        val retrofit = CacheRegistry.retrofitCache.getOrPut(logicUrl) {
            // Retrofit.Builder.baseUrl throws unless the URL's path ends in a slash.
            Retrofit.Builder().baseUrl(logicUrl)
                .addConverterFactory(GsonConverterFactory.create(LazyProviders.lazyInstance.value))
                .client((CacheRegistry.lazyCache.value)).build()
        }
        retrofit.create(LogicService::class.java)
    }

    single(AssetsService::class) {
        val logicListUrl = baseUrl(VellezoGlobalCore.server.logicListUrl)
        // Under TEST both services get the same URL, so they share one Retrofit object, and the
        // one built first is kept.
        val retrofit = CacheRegistry.retrofitCache.getOrPut(logicListUrl) {
            Retrofit.Builder().baseUrl(logicListUrl)
                .addConverterFactory(GsonConverterFactory.create(LazyProviders.lazyInstance.value))
                .client((CacheRegistry.lazyCache.value)).build()
        }
        retrofit.create(AssetsService::class.java)
    }

    single(ContextHolder::class) { ContextHolder(aoAndroidContext()) }
  }

  // The TEST server names the emulator's address of its host; the setting offerwall_core_test_server_url
  // names the server that stands for it on this machine.
  private fun baseUrl(url: String): String =
    if (VellezoGlobalCore.server == VellezoGlobalServer.TEST) aoAndroidContext().getString(R.string.offerwall_core_test_server_url) else url
}
