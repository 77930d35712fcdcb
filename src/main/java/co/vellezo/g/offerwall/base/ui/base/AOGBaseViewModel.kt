/*
 * Base view model adding a helper that binds a progress LiveData to a coroutine Job.
 */
package co.vellezo.g.offerwall.base.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

abstract class AOGBaseViewModel : ViewModel() {

    /**
     * The flag turns false however the job ends, including failure or cancellation.
     */
    fun Job.progress(isProgress: MutableLiveData<Boolean>) {
        isProgress.setValue(true)
        invokeOnCompletion {
            isProgress.setValue(false)
        }
    }
}
