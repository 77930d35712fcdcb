package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.vellezo.g.offerwall.base.VellezoGlobalBase

/** Drops the server data that may have changed while the app was in the background. */
class AppForegroundObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        VellezoGlobalBase.clearBackgroundCache()
    }
}
