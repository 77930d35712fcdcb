/*
 * Marks an Intent with a boolean extra and reads that mark back. Exceptions in either call are
 * swallowed, and a failed read counts as not consumed.
 */
package co.ab180.airbridge.reactnative.extension

import android.content.Intent

private const val KEY_CONSUMED = "airbridge_consumed"

internal fun Intent.consume() {
    try {
        putExtra(KEY_CONSUMED, true)
    } catch (ignored: Exception) {
    }
}

internal fun Intent.isConsumed(): Boolean {
    return try {
        getBooleanExtra(KEY_CONSUMED, false)
    } catch (ignored: Exception) {
        false
    }
}
