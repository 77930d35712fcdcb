/*
 * Holds the per-instance user and device state and builds each event's JSON body from it. Most
 * setters pass straight to the DeepLinkRepository. The session id, start time, timeout and loaded
 * install info live only in this object's fields, while the last session timestamp goes to the
 * repository. fetchDeviceInfo merges repository data, session fields, the event seed and SDK
 * options into one JSON string, hashing email and phone with the token when the option asks. Other
 * methods call the API for deferred deep links and tracking links.
 */
package co.ab180.airbridge.internal

import android.net.Uri
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProvider
import co.ab180.airbridge.core.common.coroutine.CoroutineWorker
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.json.JSONFrom
import co.ab180.airbridge.internal.api.ApiClient
import co.ab180.airbridge.internal.collecting.DeviceInfoSource
import co.ab180.airbridge.internal.model.DeeplinkSource
import co.ab180.airbridge.internal.model.DeferredDeeplink
import co.ab180.airbridge.internal.model.EventSeed
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriority
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriorityItem
import co.ab180.airbridge.internal.network.model.EventData
import co.ab180.airbridge.internal.network.model.UserInfo
import co.ab180.airbridge.internal.network.response.TrackingLinkResult
import co.ab180.airbridge.internal.user.ConfigStore
import co.ab180.airbridge.internal.user.session.DeepLinkRepository
import co.ab180.airbridge.internal.util.digestHex
import java.util.UUID
import org.json.JSONObject

/** The user's and device's data that every event carries, kept in the instance's state store. */
internal class UserDataManagerImpl(private val token: String) : UserDataManager {
    private val option by DebrisComponent.inject<AirbridgeOption>(named(token))
    private val repository by DebrisComponent.inject<DeepLinkRepository>(named(token))
    private val config by DebrisComponent.inject<ConfigStore>(named(token))
    private val deviceInfo by DebrisComponent.inject<DeviceInfoSource>(named(token))
    private val uuidProvider by DebrisComponent.inject<UUIDProvider>(named(token))
    private val api by DebrisComponent.inject<ApiClient>(named(token))
    val worker = CoroutineWorker("user-data-$token")

    /**
     * A new session id and start time are made per instance and again on every resetSession.
     */
    private var sessionId = UUID.randomUUID().toString()
    private var sessionStartTimestamp = System.currentTimeMillis()
    /**
     * Stays 0 until setSessionTimeout is called, and is sent with every event as
     * sessionTimeoutMillis.
     */
    private var sessionTimeout = 0L
    private var installInfo: DeferredDeeplink? = null
    private var eventTransmitIntervalTimestamp = 0L
    private val attributeConsumers = mutableListOf<(Map<String, String>) -> Unit>()

    override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) = deviceInfo.allowTrackingItem(item)
    override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) = deviceInfo.blockTrackingItem(item)
    override fun clearDeviceAlias() = repository.clearDeviceAlias()
    override fun removeDeviceAlias(key: String) = repository.removeDeviceAlias(key)
    override fun setDeviceAlias(key: String, value: String) {
        repository.setDeviceAlias(key, value)
    }

    /**
     * Clears id, email, phone, user aliases and attributes; device aliases and the push token are
     * kept.
     */
    override fun clearUser() {
        repository.setUserId(null)
        repository.setUserEmail(null)
        repository.setUserPhone(null)
        repository.clearUserAlias()
        repository.clearUserAttributes()
    }

    override fun clearUserAlias() = repository.clearUserAlias()
    override fun clearUserAttributes() = repository.clearUserAttributes()
    override fun setUserAlias(key: String, value: String?) {
        repository.setUserAlias(key, value)
    }
    override fun setUserAttribute(key: String, value: Any?) {
        repository.putAttribute(key, value)
    }
    override fun setUserEmail(email: String?) = repository.setUserEmail(email)
    override fun setUserPhone(phone: String?) = repository.setUserPhone(phone)
    override fun setUserID(id: String?) {
        repository.setUserId(id)
        // The update time is recorded even when the id is set to null or to the value it already
        // had.
        repository.putTimestamp("user_id_updated", System.currentTimeMillis())
    }

    /**
     * A non-null argument is written first, so the return value is what the store reports after
     * that write; a null argument only reads the flag.
     */
    override fun firstOpen(firstInstall: Boolean?): Boolean {
        firstInstall?.let { config.setFirstOpen(it) }
        return config.isFirstOpen()
    }

    override fun getInstallInfo(): DeferredDeeplink? = installInfo
    /**
     * Falls back to an empty string when the http.agent system property is unset.
     */
    override fun getUserAgent(): String = System.getProperty("http.agent").orEmpty()
    /**
     * Uses the argument, not the field; with a last timestamp of 1,000 and a timeout of 300, the
     * session counts as expired from 1,301 on.
     */
    override fun isSessionExpired(sessionTimeout: Long): Boolean =
        System.currentTimeMillis() - repository.getLastSessionTimestamp() > sessionTimeout
    override fun refreshAdIdInfo() = deviceInfo.refreshAdIdInfo()
    override suspend fun resetSession() {
        sessionId = UUID.randomUUID().toString()
        sessionStartTimestamp = System.currentTimeMillis()
        // The new start also becomes the last session timestamp, so isSessionExpired counts from
        // here.
        repository.setLastSessionTimestamp(sessionStartTimestamp)
    }
    override fun setSessionTimeout(sessionTimeout: Long) {
        this.sessionTimeout = sessionTimeout
    }
    /**
     * Going to the background also moves the last session timestamp, so expiry is measured from
     * that moment; the argument is returned unchanged.
     */
    override fun updateBackgroundedTimestamp(timestamp: Long): Long = timestamp.also { repository.setLastSessionTimestamp(it) }
    override fun updateEventTransmitIntervalTimestamp(timestamp: Long): Long = timestamp.also { eventTransmitIntervalTimestamp = it }

    /** Asks the server for the deep link of the tracking link clicked before this install. */
    override suspend fun loadInstallInfo(): DeferredDeeplink? {
        val device = deviceInfo.collectDeviceInfo(false, identifiers(), emptyMap())
        val result = api.requestDeferredDeeplink("/deferred-deeplinks", device)
        // The result is cached for getInstallInfo; if the API call throws, the exception
        // propagates and the cache keeps its earlier value.
        return DeferredDeeplink(url = result.deeplink, encrypted = result.encrypted, source = DeeplinkSource.Airbridge)
            .also { installInfo = it }
    }

    /** The body of the event [eventSeed] describes: the event with the user's and device's data. */
    override suspend fun fetchDeviceInfo(eventSeed: EventSeed): String? {
        val hash = option.isHashUserInformationEnabled
        // The user id is never hashed, and empty alias or attribute maps are sent as null; the
        // hash flag itself also goes into UserInfo.
        val user = UserInfo(
            repository.getUserId(),
            repository.getUserEmail()?.let { if (hash) digestHex(it, token) else it },
            repository.getUserPhone()?.let { if (hash) digestHex(it, token) else it },
            repository.getUserAliases().ifEmpty { null },
            repository.getUserAttributes().ifEmpty { null },
            hash,
        )
        val data = EventData(
            sessionId = sessionId,
            sessionStartTimestamp = sessionStartTimestamp,
            sessionTimeoutMillis = sessionTimeout,
            triggeredBy = eventSeed.triggerType.value,
            deeplink = eventSeed.deeplink,
            pushToken = repository.getPushToken(),
            appMarketIdentifier = option.appMarketIdentifier,
            goalData = eventSeed.goalData,
        )
        // eventUUID is fresh on every call, and category comes from the goal data when there is
        // one, otherwise from the event type; the device block merges identifiers, advertising ids
        // and device aliases.
        return JSONObject()
            .put("eventUUID", UUID.randomUUID().toString())
            .put("eventTimestamp", eventSeed.createdTimeMillis)
            .put("category", eventSeed.goalData?.category ?: eventSeed.eventType.category)
            .put("user", Parser.toJsonObject(user))
            .put("eventData", Parser.toJsonObject(data))
            .put("device", JSONFrom.fromMap(identifiers() + advertisingIds() + mapOf("alias" to repository.getDeviceAliases())))
            .put("sdk", JSONFrom.fromMap(mapOf(
                "developmentPlatform" to option.sdkDevelopmentPlatform,
                "attributes" to option.sdkAttributes,
                "wrapperOption" to option.sdkWrapperOption,
            )))
            .toString()
    }

    /**
     * deviceUUID is included only when the repository has one, while airbridgeGeneratedUUID is
     * always present.
     */
    private fun identifiers(): Map<String, String> = listOfNotNull(
        repository.getDeviceId()?.let { "deviceUUID" to it },
        generatedUUID().let { "airbridgeGeneratedUUID" to it },
    ).toMap()

    /** The device's advertising ids, less the items on the tracking blocklist. */
    private suspend fun advertisingIds(): Map<String, String> = listOfNotNull(
        uuidProvider.getGAIDInfo()?.uuid?.let { "gaid" to it },
        uuidProvider.getOAIDInfo()?.uuid?.let { "oaid" to it },
        uuidProvider.getAppSetIdInfo()?.let { "appSetID" to it.appSetID },
    ).toMap()

    /**
     * Kept in the repository's advertising-id slot: an existing value is returned, otherwise a
     * random UUID is made and stored there for later calls to read back.
     */
    private fun generatedUUID(): String =
        repository.getAdvertisingId() ?: UUID.randomUUID().toString().also { repository.setAdvertisingId(it) }

    /** Resolves a tracking link [channel] of app [appName] to the deep link it leads to. */
    override suspend fun createTrackingLink(appName: String, channel: String): TrackingLinkResult =
        api.getTrackingLink(channel) ?: TrackingLinkResult(appName, null, null)

    override suspend fun generateTrackingLink(channel: String, queryParams: Map<String, Any>): AirbridgeTrackingLink {
        // The channel is added to the query parameters, replacing any "channel" key already in
        // them.
        val info = api.createTrackingLink(option.name, queryParams + ("channel" to channel))
        return AirbridgeTrackingLink(Uri.parse(info.shortURL), Uri.parse(info.qrcodeURL))
    }

    /**
     * Only the two identifier channels have values; any other channel gives null.
     */
    override suspend fun fetchValue(channel: String): String? = when (channel) {
        "deviceUUID" -> repository.getDeviceId()
        "airbridgeGeneratedUUID" -> generatedUUID()
        else -> null
    }

    override suspend fun fetchSessionId(): String? = sessionId

    /** Asks the server which of the apps' deferred deep links belongs to this device; its app's name. */
    override suspend fun postEvents(eventSeeds: List<Pair<String, DeferredDeeplink>>): String =
        api.fetchDeeplinkKey(DeferredDeeplinkPriority(eventSeeds.map { (app, deeplink) ->
            DeferredDeeplinkPriorityItem(app, deeplink.encrypted, generatedUUID())
        })).orEmpty()

    override suspend fun subscribeAttributes(consumer: (Map<String, String>) -> Unit) {
        // Additions lock on the list itself so concurrent subscribers don't interleave.
        synchronized(attributeConsumers) { attributeConsumers += consumer }
    }
}
