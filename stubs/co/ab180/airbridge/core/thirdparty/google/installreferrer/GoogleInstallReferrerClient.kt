/*
 * Stand-in for the Play Store's install-referrer service, which this device does not have: the
 * client looks for the store's package and, without it, answers no referrer.
 */
package co.ab180.airbridge.core.thirdparty.google.installreferrer

import android.content.Context
import android.content.Intent
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import co.ab180.airbridge.core.thirdparty.google.identifier.isInstalled

internal data class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
    val googlePlayInstantParam: Boolean,
    val installVersion: String?,
)

internal class GoogleInstallReferrerClient(context: Context) : ServiceClient<ReferrerDetails>(context) {
    override fun createIntent() = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setPackage(getServicePackageName())
    override fun getServicePackageName() = "com.android.vending"
    override fun getLogTag() = "Google/InstallReferrerClient"
    override fun isServiceInstalled() = isInstalled(getContext(), getServicePackageName())
    override suspend fun request(): ReferrerDetails? = null
}
