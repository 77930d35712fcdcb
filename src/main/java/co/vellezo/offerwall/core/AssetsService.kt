/*
 * Retrofit API for the list host: fetchAssets loads the publisher app's assets by query, and
 * fetchAdList fetches an address given at call time.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.PubAdListData
import co.vellezo.g.offerwall.core.data.dto.PubAppAssetsData

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AssetsService {
    @GET("api/pub_app/assets")
    suspend fun fetchAssets(
        @Query("store") store: String?,
        @Query("pub_id") pubId: String,
        @Query("locale") locale: String,
        @Query("platform") platform: Int
    ): PubAppAssetsData

    @GET
    suspend fun fetchAdList(@Url url: String): Response<PubAdListData>
}
