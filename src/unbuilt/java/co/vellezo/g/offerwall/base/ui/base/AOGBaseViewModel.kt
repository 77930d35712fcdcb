package co.vellezo.g.offerwall.base.ui.base

import unnamed.LiveValue
import unnamed.RepeatJob
import unnamed.SimpleViewModel

abstract class AOGBaseViewModel : SimpleViewModel() {

    /**
     * The flag goes true at once and returns to false when the job completes.
     */
    fun RepeatJob.progress(isProgress: LiveValue<Boolean>) {
        isProgress.setValue(true)
        onCompletion {
            isProgress.setValue(false)
        }
    }
}
