package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.offerwall.common.di.AOModule

/**
 * Registers the [AOGNavigator] singleton in the given module.
 */
internal object NavigatorModule : (AOModule) -> Unit {

    override fun invoke(module: AOModule) {
        module.single(AOGNavigator::class, initializer = NavigatorFactory)
    }
}
