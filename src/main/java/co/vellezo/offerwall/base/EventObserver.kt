package co.vellezo.offerwall.base

import androidx.lifecycle.Observer

class EventObserver<T>(
        private val onEventUnhandledContent: (T) -> Unit
): Observer<ValueHolder<T>> {

    override fun onChanged(vellezoEvent: ValueHolder<T>) {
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
