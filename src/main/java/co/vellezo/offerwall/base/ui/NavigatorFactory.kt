/*
 * Creates a new AOGNavigatorImpl bound to the context from aoAndroidContext. NavigatorModule
 * registers it as the initializer for the singleton.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.offerwall.common.di.aoAndroidContext

internal object NavigatorFactory : () -> AOGNavigator {

    override fun invoke(): AOGNavigator {
        return AOGNavigatorImpl(aoAndroidContext())
    }
}
