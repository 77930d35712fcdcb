package dev.hyo.openiap.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle

/**
 * Utility functions for Android Activity management
 */

/**
 * Resolve the hosting Activity from any Context.
 * Walks the ContextWrapper chain to find the underlying Activity.
 */
fun Context.findActivity(): Activity? {
    var current = this
    // Activity is itself a ContextWrapper, so it is caught inside the loop before the chain runs
    // out.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        val base = current.baseContext
        // a wrapper pointing at itself would loop forever
        if (base === current) return null
        current = base!!
    }
    return current as? Activity
}

/**
 * Map lifecycle events to whether the activity is bound:
 * ON_START/ON_RESUME bind it, ON_PAUSE/ON_STOP/ON_DESTROY unbind it,
 * other events leave the state unchanged (null).
 */
fun Lifecycle.Event.activityBindingState(): Boolean? = when (this) {
    // ON_CREATE and ON_ANY map to null, so callers keep their prior binding.
    Lifecycle.Event.ON_START,
    Lifecycle.Event.ON_RESUME -> true

    Lifecycle.Event.ON_PAUSE,
    Lifecycle.Event.ON_STOP,
    Lifecycle.Event.ON_DESTROY -> false

    else -> null
}
