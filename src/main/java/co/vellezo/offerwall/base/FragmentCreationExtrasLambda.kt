/*
 * Returns the hosting activity's creation extras, not the fragment's; requireActivity throws
 * IllegalStateException when the fragment is detached.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.viewmodel.CreationExtras
import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment

internal class FragmentCreationExtrasLambda(private val fragment: AOGBaseFragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
