/*
 * Contract for the event and log store. It exposes read-only counts, the full event list, the last
 * event id and log id lookup by uuid. It also inserts events, updates an event's creation time and
 * deletes events by eventUUID, and it has a persistence toggle.
 */
package co.ab180.airbridge.internal.storage

internal interface EventDao {
    val allEvents: List<EventEntityModel>

    val eventCount: Long

    val lastEventId: Long?

    fun getLogId(uuid: String): Long?

    val logCount: Long

    val totalCount: Long

    val isEmpty: Boolean

    fun insertEventEntity(
        eventUUID: String,
        eventType: Int,
        createdAt: Long,
        bodyString: String,
        secretId: String? = null,
        signature: String? = null
    )

    fun updateEventCreatedAt(
        eventUUID: String,
        createdAt: Long
    )

    fun deleteEventEntity(eventUUID: String)

    fun setPersistenceEnabled(persistenceEnabled: Boolean)
}
