/*
 * Stand-in for the Google Play services advertising-id service, which this device does not have:
 * the client looks for the service's package and, without it, answers no id.
 */
package co.ab180.airbridge.core.thirdparty.google.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient

internal data class AdvertisingInfo(val id: String, val limitAdTrackingEnabled: Boolean)

internal class GoogleAdvertisingIdClient(context: Context) : ServiceClient<AdvertisingInfo>(context) {
    override fun createIntent() = Intent("com.google.android.gms.ads.identifier.service.START").setPackage(getServicePackageName())
    override fun getServicePackageName() = "com.google.android.gms"
    override fun getLogTag() = "Google/AdvertisingIdClient"
    override fun isServiceInstalled() = isInstalled(getContext(), getServicePackageName())
    override suspend fun request(): AdvertisingInfo? = null
}

internal fun isInstalled(context: Context, packageName: String): Boolean =
    try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
