package co.ab180.airbridge.internal

import co.ab180.airbridge.common.Event
import co.ab180.airbridge.internal.network.model.AudienceType
import co.ab180.airbridge.internal.network.model.TrackingEndpoint
import unnamed.TrackingConfig
import java.io.Closeable

/**
 * Internal interface for tracking events.
 */
internal interface EventTracker : Closeable {
    /**
     * Track event.
     *
     * @param endpoint endpoint to track to
     * @param audienceType audience of the event
     * @param event event object to track
     * @param userPayloadOverride nullable payload to track with
     */
    fun trackEvent(
        endpoint: TrackingEndpoint,
        audienceType: AudienceType = AudienceType.USER,
        event: Event,
        userPayloadOverride: Map<String, Any>? = null
    )

    /**
     * Enable tracking.
     */
    fun startTracking()

    /**
     * Disable tracking.
     */
    fun stopTracking()

    /**
     * Check whether tracking has started.
     */
    val isTracking: Boolean

    /**
     * Get current configuration object.
     */
    val config: TrackingConfig

    /**
     * Set current push token.
     *
     * @param pushToken push token
     */
    fun setPushToken(pushToken: String)

    /**
     * Register push token.
     */
    fun registerPushToken(pushToken: String)
}
