/*
 * Holds a session's identifier together with the timestamp when it started.
 */
package co.ab180.airbridge.internal.model

internal data class EventSession(
    val id: String,
    val startTimestamp: Long,
)
