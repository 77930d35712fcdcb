/*
 * Turns the app's activity callbacks into lifecycle events. When the content provider is created,
 * it registers for callbacks on the Application. Activity creation and destruction are forwarded
 * directly, while foreground and background are derived from a count of started activities. All
 * data methods are no-ops, so the provider serves nothing.
 */
package co.ab180.airbridge.core.lifecycle.provider

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import co.ab180.airbridge.core.lifecycle.Lifecycle
import co.ab180.airbridge.core.lifecycle.common.LifecycleType

/**
 * Starts with the app (a provider in the manifest) and tells [Lifecycle] when an activity is
 * launched, comes to the foreground or the app goes to the background. It serves no data.
 */
abstract class LifecycleProvider : ContentProvider(), Application.ActivityLifecycleCallbacks {
    /**
     * Counts the activities between onStart and onStop. For example, A starts (0→1, FOREGROUNDED),
     * B starts (1→2), A stops (2→1), and B stops (1→0, BACKGROUNDED).
     */
    private var started = 0

    /**
     * Registration happens only when the application context is an Application. Returning true
     * marks the provider as loaded either way.
     */
    override fun onCreate(): Boolean {
        (context?.applicationContext as? Application)?.registerActivityLifecycleCallbacks(this)
        return true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        Lifecycle.emit(LifecycleType.LAUNCHED, activity)

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) Lifecycle.emit(LifecycleType.FOREGROUNDED, activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) Lifecycle.emit(LifecycleType.BACKGROUNDED, activity)
    }

    override fun onActivityDestroyed(activity: Activity) = Lifecycle.emit(LifecycleType.DESTROYED, activity)
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
