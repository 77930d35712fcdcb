package co.ab180.airbridge.internal.model

import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.GoalData
import co.ab180.airbridge.internal.network.model.TriggerType

/**
 * Holds the information of an event as a data class.
 * Use copy to change values.
 * */
data class EventSeed constructor(
    val eventType: EventType,
    val createdTimeMillis: Long = System.currentTimeMillis(),
    val triggerType: TriggerType = TriggerType.SDK,
    val deeplink: String? = null,
    val referrer: String? = null,
    val pushToken: String? = null,
    val goalData: GoalData? = null,
    val chkInstallReferrer: Boolean = false,
    val sdkAttributes: Map<String, Any>? = null,
)
