/*
 * Supplies CreationExtras for building a ViewModel. The first read of the lazy owner runs its
 * initializer. The owner's default extras are used when it offers a default factory, and
 * CreationExtras.Empty otherwise.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasLambda(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke() =
        (lazyViewModel.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
