/*
 * A supplier that resolves the lazy owner and returns its ViewModelStore, typed as Any?.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : Function0<Any?> {
    override fun invoke(): Any? = lazyViewModel.value.viewModelStore
}
