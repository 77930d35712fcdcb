/*
 * Function object returning the activity's ViewModel store each time it is invoked.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.ViewModelStore
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity

internal class ActivityViewModelStoreLambda(private val activity: AOGBaseActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
