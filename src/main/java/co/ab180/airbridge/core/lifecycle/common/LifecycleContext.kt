/*
 * Immutable snapshot of one lifecycle event delivered to channel callbacks.
 */
package co.ab180.airbridge.core.lifecycle.common

data class LifecycleContext(
    val type: LifecycleType,
    val action: String?,
    val dataString: String?,
    val referrer: String?,
    val timeInMillis: Long,
)
