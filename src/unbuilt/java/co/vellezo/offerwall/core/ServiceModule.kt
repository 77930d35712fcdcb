package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.aoAndroidContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ServiceModule : (AOModule) -> Unit {
  override fun invoke(module: AOModule): Unit = with(module) {
    single(LogicService::class) {
        val logicUrl = VellezoGlobalCore.server.logicUrl
        // Retrofit instances are reused per base URL
        val retrofit = CacheRegistry.retrofitCache.getOrPut(logicUrl) {
            Retrofit.Builder().baseUrl(logicUrl)
                .addConverterFactory(GsonConverterFactory.create(LazyProviders.lazyInstance.value))
                .client((CacheRegistry.lazyCache.value)).build()
        }
        retrofit.create(LogicService::class.java)
    }

    single(AssetsService::class) {
        val logicListUrl = VellezoGlobalCore.server.logicListUrl
        val retrofit = CacheRegistry.retrofitCache.getOrPut(logicListUrl) {
            Retrofit.Builder().baseUrl(logicListUrl)
                .addConverterFactory(GsonConverterFactory.create(LazyProviders.lazyInstance.value))
                .client((CacheRegistry.lazyCache.value)).build()
        }
        retrofit.create(AssetsService::class.java)
    }

    single(ContextHolder::class) { ContextHolder(aoAndroidContext()) }
  }
}
