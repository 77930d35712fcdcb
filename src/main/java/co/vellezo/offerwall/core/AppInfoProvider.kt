/*
 * Gathers app and device details for one Context. It holds the package info read at construction,
 * a fresh session, and mutable fields that callers fill in later. The two time methods format the
 * package's epoch milliseconds with AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ_US, store the result
 * through PreferenceKeys, and return whatever the preference then holds.
 */
package co.vellezo.offerwall.core

import android.content.Context
import android.content.pm.PackageInfo

import co.vellezo.g.offerwall.core.data.dto.VellezoGlobalSession
import co.vellezo.g.offerwall.model.entity.AOGRegion
import co.vellezo.offerwall.common.utils.AODateUtils

import java.util.Date

class AppInfoProvider(context: Context) : OfferwallCallback {
    val context: Context
    val packageInfo: PackageInfo?
    var session: VellezoGlobalSession
    var pubId: String? = null
    var sdkVersion: String? = null
    var moduleSdkVersion: String? = null
    var uid: String? = null
    var targetRegion: AOGRegion? = null
    var locale: String? = null
    var tester = false
    var nAdvertisingId: String? = null
    var appVersion: String? = null

    fun firstInstallTime(): String? {
        val firstInstallTime: PreferenceKeys = PreferenceKeys.FIRST_INSTALL_TIME
        // Writes only while the stored value is null or empty, so this method never overwrites a
        // value that is already saved.
        if (firstInstallTime.getValue().isNullOrEmpty() && packageInfo != null) {
            firstInstallTime.setValue(
                AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ_US.format(Date(packageInfo.firstInstallTime))
            )
        }
        return firstInstallTime.getValue()
    }

    fun lastUpdateTime(): String? {
        val lastUpdateTime: PreferenceKeys = PreferenceKeys.LAST_UPDATE_TIME
        if (lastUpdateTime.getValue().isNullOrEmpty() && packageInfo != null) {
            lastUpdateTime.setValue(
                AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ_US.format(Date(packageInfo.lastUpdateTime))
            )
        }
        return lastUpdateTime.getValue()
    }

    var firstLaunchTime: String? = null

    init {
        this.context = context
        // Flags 0 request no extra sections; only base fields such as the install and update times
        // are read from it.
        packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        session = VellezoGlobalSession()
    }
}
