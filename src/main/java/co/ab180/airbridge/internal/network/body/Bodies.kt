/*
 * Payload shapes for event batches and error reports; each @RuleWith names the rule that
 * serializes the class. EventDispatcherImpl builds one EventChunk per dispatch, with one
 * EventPiece for each stored event.
 */
package co.ab180.airbridge.internal.network.body

import co.ab180.airbridge.core.common.parser.RuleWith
import co.ab180.airbridge.internal.serialization.EventChunkRule
import co.ab180.airbridge.internal.serialization.EventPieceHeaderRule
import co.ab180.airbridge.internal.serialization.EventPieceRule
import co.ab180.airbridge.internal.serialization.LogInfoRule
import co.ab180.airbridge.internal.serialization.ReportChunkRule
import co.ab180.airbridge.internal.serialization.ReportPieceRule
import org.json.JSONObject

/** One event as it is stored and sent: its JSON text. */
data class EventBody(val uuid: String, val createdTime: Long, val json: JSONObject)

@RuleWith(EventChunkRule::class)
data class EventChunk(val events: List<EventPiece>)

/**
 * body is the stored JSON text and eventCategory the Int type given to EventQueue.enqueue.
 */
@RuleWith(EventPieceRule::class)
data class EventPiece(val header: EventPieceHeader, val body: String, val eventCategory: Int)

/**
 * EventDispatcherImpl fills timestamp with the event's creation time as text, and uses empty
 * strings when no signature or secretId was stored.
 */
@RuleWith(EventPieceHeaderRule::class)
data class EventPieceHeader(val signature: String, val timestamp: String, val secretId: String)

@RuleWith(ReportChunkRule::class)
data class ReportChunk(val logs: List<ReportPiece>)

@RuleWith(ReportPieceRule::class)
data class ReportPiece(val logLevel: String, val data: LogData)

@RuleWith(LogInfoRule::class)
data class LogInfo(val level: String, val message: String, val throwable: String?)

data class LogData(val logInfo: LogInfo)
