/*
 * Fetches the advertising id and limit-ad-tracking flag by binding to the Play services
 * advertising-id service through the ServiceClient base class. request reads both values over the
 * binder inside the bind callback and resumes the suspended caller with them. It yields null when
 * binding fails or no answer comes within the timeout. isInstalled, which the install-referrer
 * client also uses, checks whether a package exists on the device.
 */
package co.ab180.airbridge.core.thirdparty.google.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.core.common.coroutine.resume
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal data class AdvertisingInfo(val id: String, val limitAdTrackingEnabled: Boolean)

internal class GoogleAdvertisingIdClient(context: Context) : ServiceClient<AdvertisingInfo>(context) {

    companion object {
        private const val timeoutMillis = 10_000L
    }

    override fun createIntent() = Intent("com.google.android.gms.ads.identifier.service.START").setPackage(getServicePackageName())
    override fun getServicePackageName() = "com.google.android.gms"
    override fun getLogTag() = "Google/AdvertisingIdClient"
    override fun isServiceInstalled() = isInstalled(getContext(), getServicePackageName())

    override suspend fun request(): AdvertisingInfo? {
        // After 10 seconds without a resume the block is cancelled and null is returned.
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { cont ->
                if (bindService { binder ->
                        val service = AdvertisingIdService(binder)
                        cont.resume(AdvertisingInfo(service.id, service.isLimitAdTrackingEnabled))
                    }) return@suspendCancellableCoroutine

                // bindService returning false means no callback will come, so null is resumed at
                // once.
                cont.resume(null)
            }
        }
    }
}

internal fun isInstalled(context: Context, packageName: String): Boolean =
    try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
