/*
 * Bridges the Airbridge web interface to React Native. One method resolves a Promise with the
 * script built from the web token and post-message script, and the other passes a command string
 * from web content to the SDK without returning anything.
 */
package co.ab180.airbridge.reactnative.module

import co.ab180.airbridge.Airbridge
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

internal class WebInterfaceInteractor(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "WebInterfaceInteractor"
    }

    @ReactMethod
    fun createWebInterfaceScript(webToken: String, postMessageScript: String, promise: Promise) {
        promise.resolve(Airbridge.Interface.createWebInterfaceScript(webToken, postMessageScript))
    }

    @ReactMethod
    fun handleWebInterfaceCommand(command: String) {
        Airbridge.Interface.handleWebInterfaceCommand(command)
    }
}
