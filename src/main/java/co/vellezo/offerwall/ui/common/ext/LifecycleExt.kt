package co.vellezo.offerwall.ui.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lifecycle이 resume 상태일 때만 [block] 코루틴을 동작하고, 그 외 상태에서는 중지하는 Job을 반환하는 확장 함수.
 * Lifecycle이 resume 상태로 진입할 때마다 [block] 코루틴이 실행되며, 그 외 상태로 진입할 경우에는 [block] 코루틴을 중지시킨다.
 * @param block Lifecycle이 resume 상태일 때만 동작하게 할 코루틴
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun LifecycleOwner.aoRepeatOnResumed(
    noinline block: suspend CoroutineScope.() -> Unit,
) = lifecycleScope.launch {
    // repeatOnLifecycle suspends until the owner is destroyed, so the returned Job stays active
    // that long; block is cancelled when leaving RESUMED and restarted on each resume.
    this@aoRepeatOnResumed.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}

/**
 * Lifecycle이 start 상태일 때만 [block] 코루틴을 동작하고, 그 외 상태에서는 중지하는 Job을 반환하는 확장 함수.
 * Lifecycle이 start 상태로 진입할 때마다 [block] 코루틴이 실행되며, 그 외 상태로 진입할 경우에는 [block] 코루틴을 중지시킨다.
 * @param block Lifecycle이 start 상태일 때만 동작할 코루틴
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun LifecycleOwner.aoRepeatOnStarted(
    noinline block: suspend CoroutineScope.() -> Unit,
) = lifecycleScope.launch {
    // Same as above but tied to STARTED, so block also runs while paused.
    this@aoRepeatOnStarted.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
