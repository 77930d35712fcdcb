/*
 * Registers the React Native modules that expose Airbridge to JavaScript and holds the static
 * entry points the host app calls. initializeSDK loads the bundled JSON config and applies its
 * extra options. It then builds the SDK options and starts the SDK, routing attribution and
 * deferred deeplinks to the interactors' static callbacks. trackDeeplink hands each intent to the
 * SDK first. If the SDK does not handle it and the config allows, it forwards the intent's data
 * itself, at most once per intent, by marking the intent consumed. The companion's mutable fields
 * are shared state that initialization reads.
 */
package co.ab180.airbridge.reactnative

import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeOptionBuilder
import co.ab180.airbridge.reactnative.common.AirbridgeJSON
import co.ab180.airbridge.reactnative.common.AirbridgeLifecycleIntegration
import co.ab180.airbridge.reactnative.extension.consume
import co.ab180.airbridge.reactnative.extension.isConsumed
import co.ab180.airbridge.reactnative.extension.setAirbridgeJSON
import co.ab180.airbridge.reactnative.extension.toMap
import co.ab180.airbridge.reactnative.extension.LibraryInfoJSON
import co.ab180.airbridge.reactnative.module.AttributionInteractor
import co.ab180.airbridge.reactnative.module.DeeplinkInteractor
import co.ab180.airbridge.reactnative.module.EventInteractor
import co.ab180.airbridge.reactnative.module.FetchInteractor
import co.ab180.airbridge.reactnative.module.PlacementInteractor
import co.ab180.airbridge.reactnative.module.RegisterInteractor
import co.ab180.airbridge.reactnative.module.SwitchInteractor
import co.ab180.airbridge.reactnative.module.WebInterfaceInteractor

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

public class AirbridgeReactNative : ReactPackage {

    /**
     * Every interactor gets the same reactContext, and each becomes a separate native module
     * visible to JavaScript.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(
            EventInteractor(reactContext),
            DeeplinkInteractor(reactContext),
            RegisterInteractor(reactContext),
            PlacementInteractor(reactContext),
            AttributionInteractor(reactContext),
            FetchInteractor(reactContext),
            SwitchInteractor(reactContext),
            WebInterfaceInteractor(reactContext),
        )

    /**
     * No native views are provided, so the list is always empty.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
        emptyList()

    companion object {

        // Read inside the lifecycle callback each time it runs, not at build time, so setting it
        // after initializeSDK still takes effect.
        private var lifecycleIntegration: AirbridgeLifecycleIntegration? = null

        // When null, the platform falls back to "react_native" in getSDKDevelopmentPlatform.
        private var subWrapperSDKDevelopmentPlatform: String? = null
        // Merged over the wrapper library attributes in getSDKAttributes. Null adds nothing.
        private var subWrapperSDKAttributes: Map<String, String>? = null
        // Kept from the last initializeSDK call. It is null when the loader finds no config.
        private var airbridgeJSON: Map<String, Any?>? = null

        // undefined될 경우 Default 값을 정의해야 하는 옵션
        private var isHandleAirbridgeDeeplinkOnly: Boolean = false

        @JvmStatic
        public fun initializeSDK(app: Application, appName: String, token: String) {
            // This must run before setExtraOptions and the builder, because both read the parsed
            // map.
            airbridgeJSON = AirbridgeJSON.loaderFunc(app)?.toMap()
            // It has to precede build, since getSDKWrapperOption reads
            // isHandleAirbridgeDeeplinkOnly while the options are built.
            setExtraOptions(airbridgeJSON)

            Airbridge.Interface.apply {
                initializeSDK(
                    app,
                    AirbridgeOptionBuilder(appName, token)
                        .setAirbridgeJSON(airbridgeJSON)
                        .setSDKDevelopmentPlatform(getSDKDevelopmentPlatform())
                        .setSDKAttributes(getSDKAttributes(app))
                        .setSDKWrapperOption(getSDKWrapperOption())
                        .setOnAttributionReceived {
                            // Each attribution result the SDK reports is handed straight to the
                            // attribution interactor.
                            AttributionInteractor.onAttributionReceived.invoke(it)
                        }
                        .setLifecycleIntegration { activity ->
                            AirbridgeReactNative.lifecycleIntegration?.getDataString(activity)
                        }
                        .build(),
                )
                // Deferred deeplinks are requested right after initialization.
                handleDeferredDeeplink(
                    {
                        // A null result means there is no deferred link, so nothing is forwarded.
                        if (it != null) {
                            DeeplinkInteractor.onDeeplinkReceived.invoke(it)
                        }
                    },
                    {
                        // Failures are only logged and never reach JavaScript.
                        Log.d("AirbridgeReactNative", "Failure on Airbridge.handleDeferredDeeplink: error={${it.localizedMessage}}")
                    },
                )
            }
        }

        @JvmStatic
        public fun setLifecycleIntegration(integration: AirbridgeLifecycleIntegration) {
            lifecycleIntegration = integration
        }

        @JvmStatic
        private fun setSubWrapperSDK(developmentPlatform: String, attributes: Map<String, String>) {
            subWrapperSDKDevelopmentPlatform = developmentPlatform
            subWrapperSDKAttributes = attributes
        }

        /**
         * Airbridge Deeplink Intent Tracking, If You Have Any Other Deeplink Handling Logic To Manage,
         * Execute `.trackDeeplink` Before Handling Those Logic!
         */
        @JvmStatic
        public fun trackDeeplink(intent: Intent) {
            // handleDeeplink returns whether the SDK took the intent. When it did, its success
            // callback has already forwarded the link.
            val isHandled = Airbridge.Interface.handleDeeplink(
                intent,
                { DeeplinkInteractor.onDeeplinkReceived.invoke(it) },
                { Log.d("AirbridgeReactNative", "Failure on Airbridge.handleDeeplink: error={${it.localizedMessage}}") },
            )
            // With the flag true, non-Airbridge links are never forwarded. With false, any
            // leftover link falls through to the manual path below.
            if (isHandled || isHandleAirbridgeDeeplinkOnly) {
                return
            }
            // The consumed marker stops the same intent from being forwarded twice when
            // trackDeeplink runs again on it.
            val isConsumed = intent.isConsumed()
            if (isConsumed) {
                Log.d("AirbridgeReactNative", "intent was already consumed on AirbridgeReactNative.trackDeeplink")
            } else {
                intent.consume()
                // An intent without data is marked consumed but forwards nothing.
                intent.data?.let { DeeplinkInteractor.onDeeplinkReceived.invoke(it) }
            }
        }

        private fun getSDKAttributes(context: Context): Map<String, String> {
            // If the library info cannot be loaded, the attributes start empty.
            val wrapperAttributes = LibraryInfoJSON.load(context)?.run {
                mapOf(
                    "wrapperName" to getString("name"),
                    "wrapperVersion" to getString("version"),
                )
            }.orEmpty()

            // Sub-wrapper entries are put last, so a shared key like "wrapperName" takes the
            // sub-wrapper's value.
            return wrapperAttributes.toMutableMap().also { attributes ->
                subWrapperSDKAttributes?.let { attributes.putAll(it) }
            }
        }

        private fun getSDKDevelopmentPlatform(): String =
            subWrapperSDKDevelopmentPlatform ?: "react_native"

        // This passes the config-derived flag to the SDK, so the SDK sees the same value that
        // trackDeeplink uses.
        private fun getSDKWrapperOption(): Map<String, Any?> = mapOf(
            "isHandleAirbridgeDeeplinkOnly" to isHandleAirbridgeDeeplinkOnly,
        )

        private fun setExtraOptions(airbridgeJSON: Map<String, Any?>?) {
            (airbridgeJSON?.get("isHandleAirbridgeDeeplinkOnly") as? Boolean)?.let {
                this.isHandleAirbridgeDeeplinkOnly = it
            }
        }
    }
}
