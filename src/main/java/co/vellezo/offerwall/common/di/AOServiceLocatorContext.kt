/*
 * A process-wide holder for the single locator and a weakly held application context, set up
 * through the receiver block of startAOServiceLocator (declared in AOServiceLocator.kt).
 */
package co.vellezo.offerwall.common.di

import android.content.Context
import java.lang.ref.WeakReference

object AOServiceLocatorContext {
    private var applicationContext: WeakReference<Context?> = WeakReference(null)
    val serviceLocator = AOServiceLocator()

    internal val context: Context?
        get() = applicationContext.get()

    fun applicationContext(context: Context) {
        // Keeps the first context while it is still reachable; later calls are ignored until clear
        // or garbage collection empties the reference.
        if (applicationContext.get() != null) return
        applicationContext = WeakReference(context.applicationContext)
    }

    fun clear() {
        applicationContext.clear()
        serviceLocator.clear()
    }

    fun modules(modules: List<AOModule>) {
        serviceLocator.registerModules(modules)
    }
}
