/*
 * Immutable record of one stored event: its id, type, creation time, body text and optional secret
 * and signature.
 */
package co.ab180.airbridge.internal.storage

data class EventEntityModel(
    val eventUUID: String,
    val eventType: Int,
    val createdAt: Long,
    val bodyString: String,
    val secretId: String? = null,
    val signature: String? = null
)
