package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.aoAndroidContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ServiceModule : AOModule({

    single {
        val logicUrl = VellezoGlobalCore.getServer().logicUrl
        // Retrofit instances are reused per base URL
        val retrofit = CacheRegistry.retrofitCache.getOrPut(logicUrl) {
            Retrofit.Builder().baseUrl(logicUrl)
                .addConverterFactory(GsonConverterFactory.create(LazyProviders.lazyInstance.value))
                .client((CacheRegistry.lazyCache.value)).build()
        }
        retrofit.create(LogicService::class.java)
    }

    single {
        val logicListUrl = VellezoGlobalCore.getServer().logicListUrl
        val retrofit = CacheRegistry.retrofitCache.getOrPut(logicListUrl) {
            Retrofit.Builder().baseUrl(logicListUrl)
                .addConverterFactory(GsonConverterFactory.create(LazyProviders.lazyInstance.value))
                .client((CacheRegistry.lazyCache.value)).build()
        }
        retrofit.create(AssetsService::class.java)
    }

    single { ContextHolder(aoAndroidContext()) }
})
