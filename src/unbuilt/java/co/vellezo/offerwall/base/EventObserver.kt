package co.vellezo.offerwall.base

import androidx.lifecycle.Observer

internal class EventObserver(
        private val onEventUnhandledContent: (Any) -> Unit
): Observer<ValueHolder<Any?>> {

    override fun onChanged(vellezoEvent: ValueHolder<Any?>) {
        // Deliver the content only once; afterwards the event is marked as handled
        val content = if (vellezoEvent.flag) {
            null
        } else {
            vellezoEvent.flag = true
            vellezoEvent.value
        }
        content?.let(onEventUnhandledContent)
    }
}
