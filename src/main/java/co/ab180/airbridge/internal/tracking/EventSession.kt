/*
 * Identifies a tracking session by its id and start time.
 */
package co.ab180.airbridge.internal.tracking

public data class EventSession(
    val id: String,
    val startTimestamp: Long,
)
