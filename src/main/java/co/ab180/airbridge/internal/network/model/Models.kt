/*
 * Network-side models for events: enums give the strings the SDK sends, and data classes describe
 * the device, install referrers, user and per-event data, each tagged with the rule that
 * serializes it. EventData is the per-event record; it nests GoalData, MetaInstallReferrerData and
 * InstallReferrerData, which in turn nests the store-specific referrer details.
 */
package co.ab180.airbridge.internal.network.model

import co.ab180.airbridge.core.common.parser.RuleWith
import co.ab180.airbridge.internal.serialization.EventDataRule
import co.ab180.airbridge.internal.serialization.GalaxyStoreReferrerDetailsRule
import co.ab180.airbridge.internal.serialization.GoalDataRule
import co.ab180.airbridge.internal.serialization.GoogleReferrerDetailsRule
import co.ab180.airbridge.internal.serialization.HuaweiStoreReferrerDetailsRule
import co.ab180.airbridge.internal.serialization.InstallReferrerDataRule
import co.ab180.airbridge.internal.serialization.LocationInfoRule
import co.ab180.airbridge.internal.serialization.MetaInstallReferrerDataRule
import co.ab180.airbridge.internal.serialization.NetworkInfoRule
import co.ab180.airbridge.internal.serialization.OneStoreReferrerDetailsRule
import co.ab180.airbridge.internal.serialization.ScreenInfoRule
import co.ab180.airbridge.internal.serialization.UserInfoRule

/** What an event is about: the kind of actor the event describes. */
interface NetworkModel {
    /**
     * The exact string written to the wire for the implementing constant.
     */
    val value: String
}

enum class ActorType(override val value: String) : NetworkModel {
    /**
     * The only actor type; the web bridge and the lifecycle observer both pass it with their
     * events.
     */
    USER("user"),
}

enum class AudienceType { USER }

enum class TriggerType(val value: String) { SDK("sdk"), USER("user"), DEEPLINK("deeplink") }

/** The event categories the SDK sends; UNDEFINED is an app's own (goal) event. */
enum class EventType(val category: String) {
    /**
     * Empty category: the web bridge tracks page events with this type and puts the page's own
     * category in the Event instead.
     */
    UNDEFINED(""),
    INSTALL("airbridge.install"),
    /**
     * LifecycleObserver queues this type, with this category, when a foreground starts a new
     * session.
     */
    OPEN("airbridge.open"),
    DEEPLINK_OPEN("airbridge.deeplink.open"),
    /**
     * CLICK and IMPRESSION are the types DefaultInteractionTracker passes to trackLink.
     */
    CLICK("airbridge.click"),
    IMPRESSION("airbridge.impression"),
    IN_APP_PURCHASE("airbridge.inAppPurchase"),
}

enum class TrackingEndpoint(val path: String) { EVENTS("/events") }

enum class ReportType(val path: String) { ERROR("/reports/error") }

/** What a tracked event is about. */
typealias EventRequest = NetworkModel

/**
 * All three fields are nullable, so goal data may carry a category with no attributes, or nothing
 * at all.
 */
@RuleWith(GoalDataRule::class)
data class GoalData(
    val category: String?,
    val semanticAttributes: Map<String, Any?>?,
    val customAttributes: Map<String, Any?>?,
)

@RuleWith(UserInfoRule::class)
data class UserInfo(
    val id: String?,
    val email: String?,
    val phone: String?,
    val alias: Map<String, String>?,
    val attributes: Map<String, Any?>?,
    val hashEnabled: Boolean?,
)

@RuleWith(ScreenInfoRule::class)
data class ScreenInfo(val width: Int, val height: Int, val density: Int)

@RuleWith(LocationInfoRule::class)
data class LocationInfo(val latitude: Double, val longitude: Double, val altitude: Double, val speed: Float)

@RuleWith(NetworkInfoRule::class)
data class NetworkInfo(
    val carrier: String,
    val mobileCountryCode: String,
    val mobileNetworkCode: String,
    val cellular: Boolean,
    val wifi: Boolean,
    val bluetooth: Boolean?,
)

data class DeviceInfo(
    val sdkIdentifierHash: String?,
    val isTrackingLimited: Boolean,
    val sdkKey: String?,
    val gaid: String?,
    val gaidLimitAdTracking: Boolean?,
    val oaid: String?,
    val oaidLimitAdTracking: Boolean?,
    val faid: String?,
    val faidLimitAdTracking: Boolean?,
    val appSetID: String?,
    val appSetIDScope: Int?,
    val deviceModel: String,
    val deviceType: String,
    val ipv4: String,
    val ipv6: List<String>?,
    val manufacturer: String,
    val osName: String,
    val osVersion: String,
    val locale: String,
    val timezone: String,
    val orientation: String,
    val screen: ScreenInfo,
    val network: NetworkInfo,
    val location: LocationInfo?,
    val identifiers: Map<String, String>?,
    val extra: Map<String, Any>,
)

/**
 * The only referrer type with both client- and server-side seconds for click and install begin,
 * plus the instant flag and an optional install version.
 */
@RuleWith(GoogleReferrerDetailsRule::class)
data class GoogleReferrerDetails(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val googlePlayInstant: Boolean,
    val installVersion: String?,
)

@RuleWith(HuaweiStoreReferrerDetailsRule::class)
data class HuaweiStoreReferrerDetails(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

@RuleWith(GalaxyStoreReferrerDetailsRule::class)
data class GalaxyStoreReferrerDetails(
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

/**
 * Carries pid in addition to the fields it shares with the Huawei and Galaxy details.
 */
@RuleWith(OneStoreReferrerDetailsRule::class)
data class OneStoreReferrerDetails(
    val pid: String,
    val referrer: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

/**
 * Groups the Google, Huawei and Galaxy store details; OneStore details have no slot here, and the
 * Meta referrer sits directly on EventData.
 */
@RuleWith(InstallReferrerDataRule::class)
data class InstallReferrerData(
    val googleReferrerDetails: GoogleReferrerDetails?,
    val huaweiStoreReferrerDetails: HuaweiStoreReferrerDetails?,
    val galaxyStoreReferrerDetails: GalaxyStoreReferrerDetails?,
)

@RuleWith(MetaInstallReferrerDataRule::class)
data class MetaInstallReferrerData(
    val referrer: String?,
    val actualTimestampSeconds: Long?,
    val isCT: Int?,
    val error: String?,
)

/**
 * Only the session id, start timestamp and timeout are required; every other field defaults to
 * null, so a caller names just the fields that apply.
 */
@RuleWith(EventDataRule::class)
data class EventData(
    val sessionId: String,
    val sessionStartTimestamp: Long,
    val sessionTimeoutMillis: Long,
    val triggeredBy: String? = null,
    val deeplink: String? = null,
    val isUniversalTrackingLink: Boolean? = null,
    val installTimestamp: Long? = null,
    val installBeginTimestamp: Long? = null,
    val referrer: String? = null,
    val googleReferrer: String? = null,
    val referrerClickTimestamp: Long? = null,
    val pushToken: String? = null,
    val metaInstallReferrerData: MetaInstallReferrerData? = null,
    val installReferrerData: InstallReferrerData? = null,
    val appMarketIdentifier: String? = null,
    val appStorePackageName: String? = null,
    val goalData: GoalData? = null,
    val installEventTimestamp: Long? = null,
    val previousEventTimestamp: Long? = null,
    val previousSameCategoryEventTimestamp: Long? = null,
    val previousUserIDUpdatedTimestamp: Long? = null,
)
