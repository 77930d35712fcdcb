/*
 * When a history value is present, launches participation for it, passes that job and the loading
 * state to progress, then clears the background cache; with no history, nothing runs.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity
import kotlinx.coroutines.launch

internal class RefreshDetailLambda(private val activity: AOGDetailActivity) : () -> Unit {
    override fun invoke() {
        with(activity.vm) {
            history.value?.let {
                progress(
                    viewModelScope.launch {
                        ParticipateCoroutine(it, this@with)
                    },
                    loading
                )
                // Runs as soon as launch returns, without waiting for the participation coroutine
                // to finish.
                vellezoGlobalCore.clearBackgroundCache()
            }
        }
    }
}
