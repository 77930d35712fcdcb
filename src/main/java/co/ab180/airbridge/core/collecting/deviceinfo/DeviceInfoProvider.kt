/*
 * Reads facts about the device, network, locale and app straight from Android system services each
 * time a property is read. Nothing is cached, so two reads can differ if the device state changes
 * in between. The telephony manager and the package info are fetched again on every access. Calls
 * that can fail for lack of a service or permission are wrapped so they yield null or an empty
 * string.
 */
package co.ab180.airbridge.core.collecting.deviceinfo

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import co.ab180.airbridge.core.collecting.deviceinfo.common.ConnectionType
import co.ab180.airbridge.core.collecting.deviceinfo.dto.LocationInfoDto
import co.ab180.airbridge.core.collecting.deviceinfo.dto.ScreenInfoDto
import co.ab180.airbridge.core.common.di.DebrisComponent
import java.util.Locale
import java.util.TimeZone

/** What the device and the app say about themselves. */
internal interface DeviceInfoProvider {
    val deviceModel: String
    val deviceType: String
    val deviceManufacturer: String
    val osVersion: String
    val locale: String
    val timezone: String
    val screenInfo: ScreenInfoDto
    val carrierName: String
    val mobileCountryCode: String
    val mobileNetworkCode: String
    val connectionType: ConnectionType?
    val isBluetoothEnabled: Boolean?
    val locationInfo: LocationInfoDto?
    val firstInstallTimeMillis: Long
    val appVersionName: String
    val appVersionCode: Long
    val packageName: String
    val userAgent: String
}

internal class DeviceInfoProviderImpl : DeviceInfoProvider {
    private val context by DebrisComponent.inject(Context::class.java)
    /**
     * as? gives null when the telephony service is absent; every telephony property then falls
     * back to an empty string.
     */
    private val telephony get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    /**
     * Looks up this app's own package info again on each read; the install time and the version
     * properties depend on it.
     */
    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    override val deviceModel: String get() = Build.MODEL
    /**
     * A masked screen size of LARGE or above counts as a tablet. LARGE and XLARGE give tablet,
     * while SMALL and NORMAL give phone.
     */
    override val deviceType: String
        get() = if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
    override val deviceManufacturer: String get() = Build.MANUFACTURER
    override val osVersion: String get() = Build.VERSION.RELEASE
    override val locale: String get() = Locale.getDefault().toLanguageTag()
    override val timezone: String get() = TimeZone.getDefault().id
    override val screenInfo: ScreenInfoDto
        get() = context.resources.displayMetrics.let {
            ScreenInfoDto(it.widthPixels, it.heightPixels, it.densityDpi, context.resources.configuration.orientation)
        }
    override val carrierName: String get() = telephony?.networkOperatorName.orEmpty()
    /**
     * networkOperator holds the country code in its first three digits and the network code after
     * them. For example, 45005 gives 450 and 05.
     */
    override val mobileCountryCode: String get() = telephony?.networkOperator?.take(3).orEmpty()
    override val mobileNetworkCode: String get() = telephony?.networkOperator?.drop(3).orEmpty()
    override val connectionType: ConnectionType?
        get() = runCatching {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports
            // WIFI. No active network, any other transport, or an exception gives null.
            when {
                capabilities == null -> null
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
                else -> null
            }
        }.getOrNull()
    /**
     * The result is null when the device has no Bluetooth adapter or when the read throws.
     */
    @Suppress("DEPRECATION")
    override val isBluetoothEnabled: Boolean? get() = runCatching { BluetoothAdapter.getDefaultAdapter()?.isEnabled }.getOrNull()
    override val locationInfo: LocationInfoDto? get() = null
    override val firstInstallTimeMillis: Long get() = packageInfo.firstInstallTime
    override val appVersionName: String get() = packageInfo.versionName.orEmpty()
    /**
     * The int versionCode is widened to Long.
     */
    @Suppress("DEPRECATION")
    override val appVersionCode: Long get() = packageInfo.versionCode.toLong()
    override val packageName: String get() = context.packageName
    /**
     * If the WebView user agent can't be read, this falls back to the http.agent system property
     * and then to an empty string.
     */
    override val userAgent: String
        get() = runCatching { WebSettings.getDefaultUserAgent(context) }.getOrNull()
            ?: System.getProperty("http.agent").orEmpty()
}
