/*
 * Function object returning the activity's default ViewModel factory, looked up each time it is
 * invoked rather than at construction.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModelProvider
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity

internal class ActivityViewModelFactoryLambda(private val activity: AOGBaseActivity) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
