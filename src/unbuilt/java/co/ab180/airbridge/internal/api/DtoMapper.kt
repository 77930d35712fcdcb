/*
 * Converts stored records and collected device data into the request body and model types the
 * network layer sends. toUserInfo builds user data from UserDataSource, optionally hashing email
 * and phone with the given tag. toEventChunk and toReportChunk each wrap a list of stored entries
 * into one chunk, keeping list order. toDeferredDeeplinkPriority builds the list that
 * DeferredDeeplinkPriorityRule serializes, and the remaining functions copy DTO fields into
 * network models.
 */
package co.ab180.airbridge.internal.api

import co.ab180.airbridge.common.Event
import co.ab180.airbridge.core.collecting.deviceinfo.dto.LocationInfoDto
import co.ab180.airbridge.core.collecting.deviceinfo.dto.ScreenInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.util.hash
import co.ab180.airbridge.internal.network.body.EventChunk
import co.ab180.airbridge.internal.network.body.EventPiece
import co.ab180.airbridge.internal.network.body.EventPieceHeader
import co.ab180.airbridge.internal.network.body.ReportChunk
import co.ab180.airbridge.internal.network.body.ReportPiece
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriority
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriorityItem
import co.ab180.airbridge.internal.network.model.GalaxyStoreReferrerDetails
import co.ab180.airbridge.internal.network.model.GoalData
import co.ab180.airbridge.internal.network.model.GoogleReferrerDetails
import co.ab180.airbridge.internal.network.model.HuaweiStoreReferrerDetails
import co.ab180.airbridge.internal.network.model.LocationInfo
import co.ab180.airbridge.internal.network.model.MetaInstallReferrerData
import co.ab180.airbridge.internal.network.model.ScreenInfo
import co.ab180.airbridge.internal.network.model.UserInfo
import co.ab180.airbridge.internal.tracking.DeferredDeeplink
import co.ab180.airbridge.internal.storage.EventEntry
import co.ab180.airbridge.internal.storage.LogEntry
import co.ab180.airbridge.internal.storage.user.UserDataSource

// Returns null when there is no user data at all; email and phone are hashed when enabled.
internal fun UserDataSource.toUserInfo(hashEnabled: Boolean, tag: String): UserInfo? {
    // alias and attributes are each read once and reused for both the emptiness check and the
    // returned UserInfo.
    val aliasMap = this.alias
    val attributeMap = this.attributes
    // Empty strings count as missing, so id="", email=null, phone="" with both maps empty returns
    // null.
    if (id.isNullOrEmpty() && email.isNullOrEmpty() && phone.isNullOrEmpty() &&
        aliasMap.isEmpty() && attributeMap.isEmpty()
    ) {
        return null
    }

    // Only a non-empty email is hashed or passed on; an empty one becomes null, so an empty string
    // is never hashed.
    val assignEmail = if (!email.isNullOrEmpty()) {
        if (hashEnabled) email?.hash(tag) else email
    } else {
        null
    }
    val assignPhone = if (!phone.isNullOrEmpty()) {
        if (hashEnabled) phone?.hash(tag) else phone
    } else {
        null
    }
    if (hashEnabled) {
        // Logs the hashed values at verbose level under the same tag used for hashing.
        AbTimber.Forest.getTree(tag).v("User information is hashed: email={$assignEmail} phone={$assignPhone}")
    }

    return UserInfo(
        id,
        assignEmail,
        assignPhone,
        aliasMap.takeIf { it.isNotEmpty() },
        attributeMap.takeIf { it.isNotEmpty() },
        hashEnabled
    )
}

/**
 * Each stored entry becomes one EventPiece in the same order, with body and index copied
 * unchanged.
 */
internal fun List<EventEntry>.toEventChunk(): EventChunk {
    return EventChunk(
        map {
            val assignId = it.id ?: ""
            // The id decides the whole header: without a non-empty id, timestamp and session are
            // blanked too. For example, id=null, timestamp=5000, session="s1" gives header id "",
            // timestamp "0", session "".
            val hasId = !it.id.isNullOrEmpty()
            val assignTimestamp = if (hasId) it.timestamp else 0L
            // With an id but no session, the session is sent as an empty string.
            val assignSession = if (hasId) it.session ?: "" else ""

            EventPiece(
                header = EventPieceHeader(
                    id = assignId,
                    timestamp = assignTimestamp.toString(),
                    session = assignSession
                ),
                body = it.body,
                index = it.index,
            )
        }
    )
}

/**
 * This mapper and the ones below pass fields positionally, so argument order must match each model
 * constructor. Swapping two fields of the same type would still compile.
 */
internal fun LocationInfoDto.toLocationInfo(): LocationInfo = LocationInfo(
    latitude,
    longitude,
    altitude,
    speed
)

internal fun ScreenInfoDto.toScreenInfo(): ScreenInfo = ScreenInfo(
    width,
    height,
    density,
)

internal fun GoogleReferrerInfoDto.toGoogleReferrerDetails(): GoogleReferrerDetails = GoogleReferrerDetails(
    referrer,
    referrerClickTimestampSeconds,
    referrerClickTimestampServerSeconds,
    installBeginTimestampSeconds,
    installBeginTimestampServerSeconds,
    googlePlayInstantParam,
    installVersion
)

internal fun HuaweiReferrerInfoDto.toHuaweiReferrerDetails(): HuaweiStoreReferrerDetails = HuaweiStoreReferrerDetails(
    referrer,
    referrerClickTimestampSeconds,
    installBeginTimestampSeconds
)

internal fun GalaxyStoreReferrerInfoDto.toSamsungStoreReferrerDetails(): GalaxyStoreReferrerDetails =
    GalaxyStoreReferrerDetails(
        referrer,
        referrerClickTimestampSeconds,
        installBeginTimestampSeconds
    )

internal fun MetaReferrerInfoDto.toMetaInstallReferrerData(): MetaInstallReferrerData = MetaInstallReferrerData(
    referrer,
    actualTimestampSeconds,
    isCT,
    error
)

/**
 * Copies the event's category, semantic attributes and custom attributes into the goal model.
 */
internal fun Event.toGoalData(): GoalData = GoalData(
    category,
    semanticAttributes,
    customAttributes
)

/**
 * Each log entry becomes a report piece carrying its level, taken from logData.logInfo, alongside
 * the whole logData.
 */
internal fun List<LogEntry>.toReportChunk(): ReportChunk {
    return ReportChunk(
        map {
            ReportPiece(
                it.logData.logInfo.level,
                it.logData
            )
        }
    )
}

/**
 * The pair's first value becomes the item's appName, and its DeferredDeeplink supplies the other
 * two fields.
 */
internal fun List<Pair<String, DeferredDeeplink>>.toDeferredDeeplinkPriority() =
    DeferredDeeplinkPriority(
        map {
            // Encrypted data and UUID are kept only as a pair: if either is null or empty, both
            // become null. For example, encryptedData "abc" with uuidValue "" gives (appName,
            // null, null), which DeferredDeeplinkPriorityItemRule writes as explicit JSON nulls.
            val hasData = !it.second.encryptedData.isNullOrEmpty() && !it.second.uuidValue.isNullOrEmpty()
            DeferredDeeplinkPriorityItem(
                it.first,
                if (hasData) it.second.encryptedData else null,
                if (hasData) it.second.uuidValue else null
            )
        }
    )
