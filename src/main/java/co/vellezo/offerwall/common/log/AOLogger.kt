package co.vellezo.offerwall.common.log

import android.util.Log

/**
 * The SDK's log. Each level writes to Logcat under the tag "AOLogger" only while its flag is on;
 * VellezoGlobalBase.debugEnable switches all four.
 */
object AOLogger {
    private const val TAG = "AOLogger"

    var useInfoLog = false
    var useTraceLog = false
    var useWarnLog = false
    var useErrorLog = false

    fun i(message: String) {
        if (useInfoLog) Log.i(TAG, message)
    }

    fun w(message: String) {
        if (useWarnLog) Log.w(TAG, message)
    }

    fun e(message: String, throwable: Throwable? = null) {
        if (useErrorLog) Log.e(TAG, message, throwable)
    }
}
