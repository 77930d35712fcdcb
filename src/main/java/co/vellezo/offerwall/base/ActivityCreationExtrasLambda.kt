/*
 * Function object that reads the activity's default ViewModel creation extras afresh each time it
 * is invoked.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.viewmodel.CreationExtras
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity

internal class ActivityCreationExtrasLambda(private val activity: AOGBaseActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
