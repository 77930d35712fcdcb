/*
 * Persists events through EventRepository and sends them later in batches. EventQueueImpl stores
 * each event's JSON text with a signature and secret id unless the buffer limit is reached.
 * EventDispatcherImpl reads all stored rows, sends them as one EventChunk through ApiClient and
 * deletes the rows it sent.
 */
package co.ab180.airbridge.internal.queue

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.api.ApiClient
import co.ab180.airbridge.internal.network.body.EventBody
import co.ab180.airbridge.internal.network.body.EventChunk
import co.ab180.airbridge.internal.network.body.EventPiece
import co.ab180.airbridge.internal.network.body.EventPieceHeader
import co.ab180.airbridge.internal.signature.SignatureGenerator
import co.ab180.airbridge.internal.storage.database.EventRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/** Stores each event until it is sent, so none is lost when the app stops. */
internal interface EventQueue {
    fun enqueue(type: Int, body: EventBody)
}

/** Sends the stored events to the server in one batch and drops the ones it took. */
internal interface EventDispatcher {
    /** Returns the server's answer to the batch, or null when nothing was sent. */
    suspend fun dispatch(): JSONObject?
}

internal class EventQueueImpl(private val token: String) : EventQueue {
    private val repository by DebrisComponent.inject<EventRepository>(named(token))
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val signature by DebrisComponent.inject<SignatureGenerator>(named(token))

    override fun enqueue(type: Int, body: EventBody) {
        // The count check comes first: with a limit of 100 and 100 stored events, the new event is
        // logged and dropped, never stored.
        if (repository.eventCount >= option.eventBufferCountLimit) {
            AbTimber.getTree(token).w("Event buffer is full, the event is dropped")
            return
        }
        // The same text is stored and signed, so the stored signature matches the stored body.
        val text = body.json.toString()
        // An empty secret id or signature is stored as null; the dispatcher turns null back into
        // an empty header field.
        repository.insertEventEntity(
            body.uuid, type, body.createdTime, text,
            signature.secretId.ifEmpty { null },
            signature.sign(text, 0).ifEmpty { null },
        )
    }
}

internal class EventDispatcherImpl(private val token: String) : EventDispatcher {
    private val repository by DebrisComponent.inject<EventRepository>(named(token))
    private val api by DebrisComponent.inject<ApiClient>(named(token))
    /**
     * Serializes dispatch calls so two batches never read and send the same rows.
     */
    private val mutex = Mutex()

    /**
     * A blank response body yields null too, so null does not always mean nothing was sent.
     */
    override suspend fun dispatch(): JSONObject? = mutex.withLock {
        val events = repository.allEvents
        if (events.isEmpty()) return null
        val chunk = EventChunk(events.map {
            EventPiece(EventPieceHeader(it.signature.orEmpty(), it.createdAt.toString(), it.secretId.orEmpty()), it.bodyString, it.eventType)
        })
        // If sending throws, nothing is deleted and the same rows are read again on the next
        // dispatch.
        val response = api.sendEvents(System.currentTimeMillis(), chunk)
        // Only rows read into this batch are deleted, by UUID, so events enqueued during the send
        // stay for the next batch.
        events.forEach { repository.deleteEventEntity(it.eventUUID) }
        AbTimber.getTree(token).d("${events.size} events are sent")
        response.responseBody.takeIf { it.isNotBlank() }?.let { JSONObject(it) }
    }
}
