package co.vellezo.g.offerwall.core.data.repo

/**
 * A Repository Interface that handles AdId.
 */
interface GoogleAdIdRepository {

    /**
     * Get an advertisement id of the google.
     */
    suspend fun getGoogleAdId(): String

    /**
     * True if Limit Ad Tracking Enable, False otherwise
     */
    suspend fun isLimitAdTrackingEnabled(): Boolean
}
