/*
 * Declares the operations a store of SDK state must offer, with no implementation of its own. Most
 * values come as getter and setter pairs for identity, device data, timestamps and flags. A few
 * calls only write, such as setDeeplink and setLastError, and a few only read, such as
 * getSessionCount and getDeviceId. Key-value maps for aliases and attributes also get per-key
 * remove, whole-map clear and a full reset. No call order is fixed here.
 */
package co.ab180.airbridge.internal.user.session

import co.ab180.airbridge.internal.model.DeeplinkSource

/**
 * Persistent store for SDK state: user and device info, aliases, attributes, flags and timestamps.
 */
interface DeepLinkRepository {
    /**
     * Timestamp getters return a non-null Long, so an implementation needs some value to return
     * before anything is set.
     */
    fun getLastSessionTimestamp(): Long

    fun getUserId(): String?

    fun isFirstLaunch(): Boolean

    fun getDeviceAliases(): Map<String, String>

    fun setInstallTimestamp(timestamp: Long)

    fun setUserId(userId: String?)

    fun putTimestamp(key: String, timestamp: Long)

    fun setDeeplink(url: String, source: DeeplinkSource, referrer: String)

    fun setLastError(error: Throwable)

    fun setDeviceAliases(aliases: Map<String, String>)

    fun setFirstLaunch(firstLaunch: Boolean)

    /**
     * Accepts a null value and returns a Boolean, whose meaning is left to the implementation.
     */
    fun putAttribute(key: String, value: Any?): Boolean

    fun setFirstLaunchTimestamp(timestamp: Long)

    fun setPushToken(pushToken: String?)

    fun setUserAliases(aliases: Map<String, String>)

    fun setInitialized(initialized: Boolean)

    fun isInitialized(): Boolean

    fun setLastLaunchTimestamp(timestamp: Long)

    fun setAdvertisingId(advertisingId: String?)

    fun setSdkAttributes(attributes: Map<String, String>)

    fun setInForeground(inForeground: Boolean)

    fun isInForeground(): Boolean

    /**
     * Clears every device alias, where removeDeviceAlias drops a single key.
     */
    fun clearDeviceAlias()

    fun clearUserAlias()

    fun clearUserAttributes()

    fun getPushToken(): String?

    fun setLastSessionTimestamp(timestamp: Long)

    fun setAppVersion(appVersion: String?)

    /**
     * Map values are non-null here, unlike putAttribute, which takes Any?.
     */
    fun setUserAttributes(attributes: Map<String, Any>)

    fun setDebugMode(debugMode: Boolean)

    fun getInstallTimestamp(): Long

    fun setOsVersion(osVersion: String?)

    fun setSdkEnabled(sdkEnabled: Boolean)

    fun getAdvertisingId(): String?

    fun setReferrerUrl(referrerUrl: String?)

    fun setOptedOut(optedOut: Boolean)

    fun getFirstLaunchTimestamp(): Long

    fun getLastLaunchTimestamp(): Long

    fun getAppVersion(): String?

    fun getOsVersion(): String?

    fun getSessionCount(): Long

    fun isDebugMode(): Boolean

    fun getReferrerUrl(): String?

    fun getUserEmail(): String?

    fun getUserPhone(): String?

    fun isSdkEnabled(): Boolean

    fun getDeviceId(): String?

    fun getUserAttributes(): Map<String, Any>

    fun removeDeviceAlias(key: String)

    fun removeUserAlias(key: String)

    fun removeUserAttribute(key: String)

    fun reset()

    fun getDeviceModel(): String?

    fun setDeviceAlias(key: String, value: String?): Boolean

    /**
     * The value may be null, and a Boolean comes back, as with putAttribute.
     */
    fun setUserAlias(key: String, value: String?): Boolean

    fun setUserEmail(email: String?)

    fun setUserPhone(phone: String?)

    fun getUserAliases(): Map<String, String>

    fun getSdkAttributes(): Map<String, String>

    fun getDeviceName(): String?

    fun isPushEnabled(): Boolean

    fun getSdkVersion(): String?

    fun getAppName(): String?

    fun isOptedOut(): Boolean

    fun isTrackingLimited(): Boolean

    fun getSdkKey(): String

    /**
     * Takes a non-null version, while getSdkVersion may still return null.
     */
    fun saveSdkVersion(version: String)
}
