/*
 * Calls holder.onEventClick with no arguments each time it is invoked with an index.
 */
package co.vellezo.offerwall.base.ui

internal class IndexedActionInvoker(private val holder: EventAdapter) : (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.onEventClick.invoke()
    }
}
