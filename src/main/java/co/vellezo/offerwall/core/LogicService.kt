/*
 * Retrofit API for the logic host, covering tracking, app config, ad detail, participation and the
 * per-user completes, participates and histories lists. Paths have no leading slash, so they
 * resolve under the base URL's path. Suspend functions return the Gson-decoded body and throw on a
 * failed call.
 */
package co.vellezo.offerwall.core

import co.vellezo.g.offerwall.core.data.dto.CompletesData
import co.vellezo.g.offerwall.core.data.dto.ParticipateData
import co.vellezo.g.offerwall.core.data.dto.ParticipateRequest
import co.vellezo.g.offerwall.core.data.dto.ParticipatesData
import co.vellezo.g.offerwall.core.data.dto.PubAdDetailData
import co.vellezo.g.offerwall.core.data.dto.PubAdHistoryData
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigData
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigRequest
import co.vellezo.g.offerwall.core.data.dto.TrackingRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LogicService {
    /**
     * The tracking type becomes a URL-encoded path segment, and the call returns Unit.
     */
    @POST("api/tracking/{tracking_type}")
    suspend fun sendTracking(
        @Path("tracking_type") trackingType: String,
        @Body trackingRequest: TrackingRequest
    )

    /**
     * HeaderInterceptor matches this path to send X-G-AD-ID instead of X-N-ADVERTISING-ID.
     */
    @POST("api/pub_app/configs")
    suspend fun fetchAppConfig(@Body pubAppConfigRequest: PubAppConfigRequest): PubAppConfigData

    /**
     * Retrofit leaves null query arguments (uid, adId, store, status) out of the URL; status is
     * sent as the from parameter.
     */
    @GET("api/pub_ads/{campaign_id}")
    suspend fun fetchAdDetail(
        @Path("campaign_id") campaignId: Long,
        @Query("n_uid") uid: String?,
        @Query("ad_id") adId: Long?,
        @Query("store") store: String?,
        @Query("from") status: String?
    ): PubAdDetailData

    @POST("api/pub_ads/{campaign_id}/participate")
    suspend fun participate(
        @Path("campaign_id") campaignId: Long,
        @Body participateRequest: ParticipateRequest
    ): ParticipateData

    @GET("api/pub_ads/completes")
    suspend fun fetchCompletes(@Query("n_uid") uid: String, @Query("store") store: String?): CompletesData

    @GET("api/pub_ads/participates")
    suspend fun fetchParticipates(@Query("n_uid") uid: String, @Query("store") store: String?): ParticipatesData

    @GET("api/pub_ads/histories")
    suspend fun fetchHistories(@Query("n_uid") uid: String, @Query("store") store: String?): PubAdHistoryData
}
