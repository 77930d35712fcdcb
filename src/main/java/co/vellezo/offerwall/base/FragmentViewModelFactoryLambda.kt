/*
 * Gives the hosting activity's default factory rather than the fragment's, so it may be invoked
 * only while the fragment is attached.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModelProvider
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment

internal class FragmentViewModelFactoryLambda(private val fragment: AOGBaseFragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
