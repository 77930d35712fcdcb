/*
 * Supplies the ViewModelProvider.Factory for a ViewModel lookup. It uses the lazily resolved
 * owner's default factory when that owner implements HasDefaultViewModelProviderFactory, and falls
 * back to the fragment's own default factory otherwise.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment

class ViewModelFactoryLambda(
    private val fragment: AOGBaseFragment,
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() =
        (lazyViewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
