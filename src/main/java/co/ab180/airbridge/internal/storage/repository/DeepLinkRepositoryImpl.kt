/*
 * Keeps one instance's user, device, launch and deep-link state in a private SharedPreferences
 * file named after the instance, so each name gets its own file. Single values go straight to
 * keys. Alias and attribute maps are each held as one JSON string per key and rewritten whole on
 * every change. Every write goes through edit, and a null value removes its key, so getters fall
 * back to their defaults. Only the foreground flag lives in memory, and it is lost with the
 * object.
 */
package co.ab180.airbridge.internal.storage.repository

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.parser.json.JSONFrom
import co.ab180.airbridge.core.common.parser.json.JSONTo
import co.ab180.airbridge.internal.model.DeeplinkSource
import co.ab180.airbridge.internal.user.session.DeepLinkRepository
import org.json.JSONObject

/** The state an instance keeps between starts, in its own preferences file. */
internal class DeepLinkRepositoryImpl(private val token: String, private val name: String) : DeepLinkRepository {
    /**
     * The preferences file opens lazily, so the injected Context is first needed on the first read
     * or write.
     */
    private val context by DebrisComponent.inject(Context::class.java)
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("airbridge-$name-internal", Context.MODE_PRIVATE)
    }
    /**
     * Held in memory only: it starts false on each new object, and reset leaves it alone.
     */
    private var inForeground = false

    /**
     * apply() makes the change visible to later reads at once and writes it to disk in the
     * background, without reporting failure.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) = prefs.edit().apply(block).apply()
    /**
     * Removing the key on null, rather than storing a value, lets each getter return its default:
     * setUserId(null) makes getUserId() return null again.
     */
    private fun putNullable(key: String, value: String?) = edit { if (value == null) remove(key) else putString(key, value) }

    /**
     * A missing key yields an empty map. The cast is unchecked, so values keep whatever types the
     * JSON parse produced.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getMap(key: String): Map<String, T> =
        prefs.getString(key, null)?.let { JSONTo.toMap(JSONObject(it)) as Map<String, T> } ?: emptyMap()
    private fun putMap(key: String, map: Map<String, Any?>) = edit { putString(key, JSONFrom.fromMap(map).toString()) }

    /**
     * Timestamps read 0 until they are first written.
     */
    override fun getLastSessionTimestamp() = prefs.getLong("last_session_timestamp", 0L)
    override fun setLastSessionTimestamp(timestamp: Long) = edit { putLong("last_session_timestamp", timestamp) }
    override fun getUserId() = prefs.getString("user_id", null)
    override fun setUserId(userId: String?) = putNullable("user_id", userId)
    override fun getUserEmail() = prefs.getString("user_email", null)
    override fun setUserEmail(email: String?) = putNullable("user_email", email)
    override fun getUserPhone() = prefs.getString("user_phone", null)
    override fun setUserPhone(phone: String?) = putNullable("user_phone", phone)
    /**
     * Reads true until something stores false.
     */
    override fun isFirstLaunch() = prefs.getBoolean("first_launch", true)
    override fun setFirstLaunch(firstLaunch: Boolean) = edit { putBoolean("first_launch", firstLaunch) }
    override fun getInstallTimestamp() = prefs.getLong("install_timestamp", 0L)
    override fun setInstallTimestamp(timestamp: Long) = edit { putLong("install_timestamp", timestamp) }
    /**
     * Keys get a prefix, so putTimestamp("open", t) writes timestamp_open.
     */
    override fun putTimestamp(key: String, timestamp: Long) = edit { putLong("timestamp_$key", timestamp) }
    /**
     * The URL, source and referrer go in one edit, so they are applied together.
     */
    override fun setDeeplink(url: String, source: DeeplinkSource, referrer: String) = edit {
        putString("deeplink", url)
        putString("deeplink_source", source.value)
        putString("deeplink_referrer", referrer)
    }
    override fun setLastError(error: Throwable) = edit { putString("last_error", error.toString()) }
    override fun getDeviceAliases(): Map<String, String> = getMap("device_alias")
    override fun setDeviceAliases(aliases: Map<String, String>) = putMap("device_alias", aliases)
    /**
     * Reads the whole map, changes one key and writes the map back; a null value removes the key,
     * and the result is always true. With {a=1}, setDeviceAlias("b", "2") stores {a=1, b=2}.
     */
    override fun setDeviceAlias(key: String, value: String?): Boolean {
        putMap("device_alias", getDeviceAliases().toMutableMap().apply { if (value == null) remove(key) else put(key, value) })
        return true
    }
    override fun removeDeviceAlias(key: String) { setDeviceAlias(key, null) }
    /**
     * Removing the key makes getDeviceAliases() return an empty map.
     */
    override fun clearDeviceAlias() = edit { remove("device_alias") }
    override fun getUserAliases(): Map<String, String> = getMap("user_alias")
    override fun setUserAliases(aliases: Map<String, String>) = putMap("user_alias", aliases)
    override fun setUserAlias(key: String, value: String?): Boolean {
        putMap("user_alias", getUserAliases().toMutableMap().apply { if (value == null) remove(key) else put(key, value) })
        return true
    }
    override fun removeUserAlias(key: String) { setUserAlias(key, null) }
    override fun clearUserAlias() = edit { remove("user_alias") }
    override fun getUserAttributes(): Map<String, Any> = getMap("user_attributes")
    override fun setUserAttributes(attributes: Map<String, Any>) = putMap("user_attributes", attributes)
    override fun putAttribute(key: String, value: Any?): Boolean {
        putMap("user_attributes", getUserAttributes().toMutableMap().apply { if (value == null) remove(key) else put(key, value) })
        return true
    }
    override fun removeUserAttribute(key: String) { putAttribute(key, null) }
    override fun clearUserAttributes() = edit { remove("user_attributes") }
    override fun setFirstLaunchTimestamp(timestamp: Long) = edit { putLong("first_launch_timestamp", timestamp) }
    override fun getFirstLaunchTimestamp() = prefs.getLong("first_launch_timestamp", 0L)
    override fun setLastLaunchTimestamp(timestamp: Long) = edit { putLong("last_launch_timestamp", timestamp) }
    override fun getLastLaunchTimestamp() = prefs.getLong("last_launch_timestamp", 0L)
    override fun getPushToken() = prefs.getString("push_token", null)
    override fun setPushToken(pushToken: String?) = putNullable("push_token", pushToken)
    /**
     * Push counts as enabled exactly while a token is stored.
     */
    override fun isPushEnabled() = getPushToken() != null
    override fun setInitialized(initialized: Boolean) = edit { putBoolean("initialized", initialized) }
    override fun isInitialized() = prefs.getBoolean("initialized", false)
    override fun setAdvertisingId(advertisingId: String?) = putNullable("advertising_id", advertisingId)
    override fun getAdvertisingId() = prefs.getString("advertising_id", null)
    override fun setSdkAttributes(attributes: Map<String, String>) = putMap("sdk_attributes", attributes)
    override fun getSdkAttributes(): Map<String, String> = getMap("sdk_attributes")
    override fun setInForeground(inForeground: Boolean) { this.inForeground = inForeground }
    override fun isInForeground() = inForeground
    override fun setAppVersion(appVersion: String?) = putNullable("app_version", appVersion)
    override fun getAppVersion() = prefs.getString("app_version", null)
    override fun setDebugMode(debugMode: Boolean) = edit { putBoolean("debug_mode", debugMode) }
    override fun isDebugMode() = prefs.getBoolean("debug_mode", false)
    override fun setOsVersion(osVersion: String?) = putNullable("os_version", osVersion)
    override fun getOsVersion() = prefs.getString("os_version", null)
    override fun setSdkEnabled(sdkEnabled: Boolean) = edit { putBoolean("sdk_enabled", sdkEnabled) }
    override fun isSdkEnabled() = prefs.getBoolean("sdk_enabled", true)
    override fun setReferrerUrl(referrerUrl: String?) = putNullable("referrer_url", referrerUrl)
    override fun getReferrerUrl() = prefs.getString("referrer_url", null)
    override fun setOptedOut(optedOut: Boolean) = edit { putBoolean("opted_out", optedOut) }
    override fun isOptedOut() = prefs.getBoolean("opted_out", false)
    override fun getSessionCount() = prefs.getLong("session_count", 0L)
    /**
     * The first call makes a random UUID and stores it, and later calls return that stored value
     * until reset.
     */
    override fun getDeviceId(): String? = prefs.getString("device_uuid", null)
        ?: java.util.UUID.randomUUID().toString().also { id -> edit { putString("device_uuid", id) } }
    /**
     * The model and device names come from Build on each call and are never stored.
     */
    override fun getDeviceModel(): String? = Build.MODEL
    override fun getDeviceName(): String? = Build.DEVICE
    override fun getSdkVersion() = prefs.getString("saved_sdk_version", null)
    override fun saveSdkVersion(version: String) = edit { putString("saved_sdk_version", version) }
    override fun getAppName() = name
    /**
     * Limited tracking mirrors the opt-out flag.
     */
    override fun isTrackingLimited() = isOptedOut()
    override fun getSdkKey(): String = token
    /**
     * Clears every key in this instance's file, including the device UUID, so the next
     * getDeviceId() makes a new one.
     */
    override fun reset() = edit { clear() }
}
