/*
 * Shared function object whose every call returns provideViewModelFactory's result, which may be
 * null.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModelProvider

internal class FactoryProviderLambda : () -> ViewModelProvider.Factory? {
    override fun invoke(): ViewModelProvider.Factory? { return provideViewModelFactory() }
    companion object {
        internal val instance = FactoryProviderLambda()
    }
}
