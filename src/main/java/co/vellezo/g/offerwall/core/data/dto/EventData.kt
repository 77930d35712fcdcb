/*
 * Describes one event step and its reward; isValid holds only for a positive reward.
 */
package co.vellezo.g.offerwall.core.data.dto

data class EventData(
    val id: Long,
    val step: Int,
    val title: String,
    val reward: Int
) {
    val isValid: Boolean
        get() = runCatching { reward > 0 }.getOrDefault(false)
}
