/*
 * Drops clicks that come within interval ms of the last accepted click;
 * setOnAODebounceClickListener installs such a listener, with a one-second default.
 */
package co.vellezo.offerwall.ui.common.view

import android.view.View

/**
 * 디바운스 클릭 리스너.
 * [interval] 이내에 반복된 클릭은 무시한다.
 *
 */
class AODebounceOnClickListener(
    private val interval: Long,
    private val listenerBlock: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        // Dropped clicks leave lastClickTime unchanged: with interval 1000, a click at t fires,
        // t+600 is dropped, and t+1100 fires.
        if (currentClickTime - lastClickTime < interval) return

        lastClickTime = currentClickTime
        listenerBlock(view)
    }
}

internal fun View.setOnAODebounceClickListener(
    interval: Long = 1000L,
    listenerBlock: (View) -> Unit,
) {
    val listener = AODebounceOnClickListener(interval, listenerBlock)
    setOnClickListener(listener)
}
