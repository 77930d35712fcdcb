/*
 * Declares how event payloads are built: createEventData turns a seed and session into EventData,
 * which createEventBody can wrap with user info and attributes, while app and device info have
 * their own builders. All are suspend functions, so they can only be called from coroutines.
 */
package co.ab180.airbridge.internal.eventfactory

import co.ab180.airbridge.internal.network.body.EventBody
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.model.EventData
import co.ab180.airbridge.internal.network.model.UserInfo
import co.ab180.airbridge.internal.tracking.EventSeed
import co.ab180.airbridge.internal.tracking.EventSession
import java.util.UUID

public interface EventFactory {
    public suspend fun createEventData(
        eventSeed: EventSeed,
        session: EventSession,
        startTimestamp: Long? = null,
        endTimestamp: Long? = null,
    ): EventData

    /**
     * Default values are evaluated on every call, so each call that omits them gets a new random
     * UUID and the current time in milliseconds.
     */
    public suspend fun createEventBody(
        eventUUID: String = UUID.randomUUID().toString(),
        createdTime: Long = System.currentTimeMillis(),
        userInfo: UserInfo? = null,
        eventData: EventData? = null,
        attributes: Map<String, Any>? = null,
    ): EventBody

    public suspend fun createAppInfo(): AppInfo

    public suspend fun createDeviceInfo(): DeviceInfo
}
