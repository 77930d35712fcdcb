/*
 * Starts SDK services when this provider is created: it starts DebrisStarter with the Application,
 * adds a lifecycle channel keyed by Airbridge.toString(), and sets AbTimber's auto-plant listener
 * before the base onCreate.
 */
package co.ab180.airbridge.internal.lifecycle

import android.app.Application
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.lifecycle.Lifecycle
import co.ab180.airbridge.core.lifecycle.provider.LifecycleProvider
import co.ab180.airbridge.internal.debris.DebrisStarter

class AirbridgeLifecycleProvider : LifecycleProvider() {
    override fun onCreate(): Boolean {
        // Needs a non-null context whose applicationContext is an Application, or the cast throws.
        val application = context?.applicationContext as Application
        DebrisStarter.start(application)
        Lifecycle.addChannel(Airbridge.toString())
        AbTimber.Forest.setAutoPlantTreeListener(AutoPlantTreeListener())
        // The base class's onCreate decides the returned value.
        return super.onCreate()
    }
}
