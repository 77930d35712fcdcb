/*
 * Exposes Airbridge SDK switches to React Native JavaScript, with each @ReactMethod forwarding
 * straight to Airbridge.Interface and no state kept in the module. Calls that only flip a switch
 * return nothing, while the three query methods resolve the passed Promise with the current
 * boolean. The allow and block calls first map the JavaScript string to an
 * AirbridgeTrackingBlocklist constant through a case-insensitive lookup, and they do nothing when
 * no constant matches.
 */
package co.ab180.airbridge.reactnative.module

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import java.io.IOException
import java.util.Locale

internal class SwitchInteractor(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * JavaScript looks this module up under the returned name, so changing it breaks the calls
     * from the JS side.
     */
    override fun getName(): String {
        return "SwitchInteractor"
    }

    @ReactMethod
    fun enableSDK() {
        Airbridge.Interface.enableSDK()
    }

    @ReactMethod
    @Throws(IOException::class)
    fun disableSDK() {
        Airbridge.Interface.disableSDK()
    }

    @ReactMethod
    fun isSDKEnabled(promise: Promise) {
        promise.resolve(Airbridge.Interface.isSDKEnabled())
    }

    @ReactMethod
    fun startTracking() {
        Airbridge.Interface.startTracking()
    }

    @ReactMethod
    fun stopTracking() {
        Airbridge.Interface.stopTracking()
    }

    @ReactMethod
    fun isTrackingEnabled(promise: Promise) {
        promise.resolve(Airbridge.Interface.isTrackingEnabled())
    }

    @ReactMethod
    fun allowTrackingItem(item: String) {
        val allowItem: AirbridgeTrackingBlocklist =
            convertAirbridgeTrackingBlocklist(item) ?: return
        Airbridge.Interface.allowTrackingItem(allowItem)
    }

    @ReactMethod
    fun blockTrackingItem(item: String) {
        val blockItem: AirbridgeTrackingBlocklist =
            convertAirbridgeTrackingBlocklist(item) ?: return
        Airbridge.Interface.blockTrackingItem(blockItem)
    }

    @ReactMethod
    fun startInAppPurchaseTracking() {
        Airbridge.Interface.startInAppPurchaseTracking()
    }

    @ReactMethod
    fun stopInAppPurchaseTracking() {
        Airbridge.Interface.stopInAppPurchaseTracking()
    }

    @ReactMethod
    fun isInAppPurchaseTrackingEnabled(promise: Promise) {
        promise.resolve(Airbridge.Interface.isInAppPurchaseTrackingEnabled())
    }

    /**
     * Scans every constant and returns the first whose value equals item after both are lowercased
     * with Locale.ROOT, so "Foo" and "FOO" select the same constant and the device locale cannot
     * change the result. It returns null when nothing matches.
     */
    private fun convertAirbridgeTrackingBlocklist(item: String): AirbridgeTrackingBlocklist? {
        var airbridgeTrackingBlocklist: AirbridgeTrackingBlocklist? = null
        for (e in AirbridgeTrackingBlocklist.values()) {
            if (e.value.lowercase(Locale.ROOT) == item.lowercase(Locale.ROOT)) {
                airbridgeTrackingBlocklist = e
                break
            }
        }
        return airbridgeTrackingBlocklist
    }
}
