package co.ab180.airbridge

import android.app.Activity
import android.util.Log

/** The SDK's entry point: [Interface] is the default instance that every call goes through. */
internal class Airbridge private constructor() {
    companion object Interface : AirbridgeInterface() {
        @JvmStatic
        fun getInstance(): AirbridgeInterface = this

        override fun toString(): String = "airbridge"
    }
}

/** Hands the SDK's lifecycle code the deep link that a host's own code keeps for an activity. */
fun interface AirbridgeLifecycleIntegration {
    fun getDataString(activity: Activity): String?
}

enum class AirbridgeLogLevel(val androidLogLevel: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARNING(Log.WARN),
    ERROR(Log.ERROR),
    FAULT(Log.ASSERT),
}

enum class AirbridgeInAppPurchaseEnvironment {
    SANDBOX,
    PRODUCTION,
}

object BuildConfig {
    const val IS_DEV: Boolean = false
    const val RESTRICTED: Boolean = false
}
