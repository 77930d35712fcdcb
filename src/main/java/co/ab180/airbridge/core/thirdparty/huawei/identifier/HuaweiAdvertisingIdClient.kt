/*
 * Gets Huawei's advertising ID and limit-ad-tracking flag by binding to a service in the Huawei ID
 * package, through the binding support of the ServiceClient base class. createIntent and
 * getServicePackageName both point at that package, and isServiceInstalled checks for it through
 * PackageManager. request suspends until the bind callback resumes it with values read from the
 * binder. It returns null if the build is restricted, if bindService returns false, or if ten
 * seconds pass.
 */
package co.ab180.airbridge.core.thirdparty.huawei.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.core.common.coroutine.resume
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

internal class HuaweiAdvertisingIdClient(context: Context) : ServiceClient<AdvertisingInfo>(context) {

    companion object {
        /**
         * This limit covers the whole request. When it runs out, withTimeoutOrNull returns null
         * instead of throwing.
         */
        private const val timeoutMillis = 10_000L
        private const val huaweiPackageName = "com.huawei.hwid"
        private const val serviceAction = "com.uodis.opendevice.OPENIDS_SERVICE"
    }

    override fun createIntent(): Intent {
        return Intent(serviceAction).apply {
            setPackage(
                huaweiPackageName
            )
        }
    }

    override fun getServicePackageName(): String = huaweiPackageName
    override fun getLogTag(): String = "Huawei/AdvertisingIdClient"
    override fun isServiceInstalled(): Boolean {
        val pm = getContext().packageManager

        return try {
            pm.getPackageInfo(huaweiPackageName, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override suspend fun request(): AdvertisingInfo? {
        return withTimeoutOrNull(timeoutMillis) {
            // Because of short-circuiting, restricted builds never call bindService. Only a bind
            // that succeeds leaves resuming to the callback.
            suspendCancellableCoroutine { cont ->
                if (!BuildConfig.RESTRICTED && bindService { binder ->
                        val service = AdvertisingIdService(binder)
                        val result = AdvertisingInfo(service.id, service.isLimitAdTrackingEnabled)
                        cont.resume(result)
                    }) return@suspendCancellableCoroutine

                // This is reached when the build is restricted or the bind fails, so the caller
                // gets null at once instead of waiting for the timeout.
                cont.resume(null)
            }
        }
    }
}
