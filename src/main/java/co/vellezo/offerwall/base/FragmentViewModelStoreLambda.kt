/*
 * Returns the activity's store, so ViewModels kept in it are shared with the activity and its
 * fragments.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModelStore
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment

internal class FragmentViewModelStoreLambda(private val fragment: AOGBaseFragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
