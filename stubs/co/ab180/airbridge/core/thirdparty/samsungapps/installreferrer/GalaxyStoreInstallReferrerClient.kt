/*
 * Stand-in for the Galaxy Store install-referrer service, which this device does not have and
 * whose binder protocol no served library shows: the client looks for the store's package and
 * answers no referrer.
 */
package co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer

import android.content.Context
import android.content.Intent
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import co.ab180.airbridge.core.thirdparty.google.identifier.isInstalled

internal data class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)

internal class GalaxyStoreInstallReferrerClient(context: Context) : ServiceClient<ReferrerDetails>(context) {
    override fun createIntent() = Intent("com.sec.android.app.samsungapps.referrer.BIND").setPackage(getServicePackageName())
    override fun getServicePackageName() = "com.sec.android.app.samsungapps"
    override fun getLogTag() = "GalaxyStore/InstallReferrerClient"
    override fun isServiceInstalled() = isInstalled(getContext(), getServicePackageName())
    override suspend fun request(): ReferrerDetails? = null
}
