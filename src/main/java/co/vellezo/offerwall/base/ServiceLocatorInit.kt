/*
 * Configuration block for the service locator. It registers the application context, then installs
 * the core modules with the given module appended last in the list.
 */
package co.vellezo.offerwall.base

import android.content.Context

import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.AOServiceLocatorContext

internal class ServiceLocatorInit(
    private val appContext: Context,
    private val module: AOModule
) : (AOServiceLocatorContext) -> Unit {

    override fun invoke(sl: AOServiceLocatorContext) {
        sl.applicationContext(appContext)
        sl.modules(VellezoGlobalCore.coreAOModules + listOf(module))
    }

}
