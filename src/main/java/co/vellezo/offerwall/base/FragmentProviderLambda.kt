/*
 * Function object that always returns the fragment it was constructed with.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.base.AOGBaseFragment

class FragmentProviderLambda(val fragment: AOGBaseFragment) : () -> AOGBaseFragment {
    override fun invoke(): AOGBaseFragment { return fragment }
}
