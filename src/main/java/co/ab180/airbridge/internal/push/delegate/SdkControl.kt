/*
 * Controls for enabling and disabling the SDK and for starting, stopping and checking event and
 * in-app purchase tracking; disableSDK may throw IOException.
 */
package co.ab180.airbridge.internal.push.delegate

import java.io.IOException

internal interface SdkControl {
    @Throws(IOException::class)
    fun disableSDK()

    fun enableSDK()

    fun isInAppPurchaseTrackingEnabled(): Boolean

    fun isTrackingEnabled(): Boolean

    fun startInAppPurchaseTracking()

    fun startTracking()

    fun stopInAppPurchaseTracking()

    fun stopTracking()
}
