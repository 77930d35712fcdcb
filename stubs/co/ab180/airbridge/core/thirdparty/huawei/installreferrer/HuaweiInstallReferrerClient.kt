/*
 * Stand-in for the Huawei AppGallery install-referrer service, which this device does not have and
 * whose binder protocol no served library shows: the client looks for the store's package and
 * answers no referrer.
 */
package co.ab180.airbridge.core.thirdparty.huawei.installreferrer

import android.content.Context
import android.content.Intent
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import co.ab180.airbridge.core.thirdparty.google.identifier.isInstalled

internal data class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampMillis: Long?,
    val installBeginTimestampMillis: Long?,
)

internal class HuaweiInstallReferrerClient(context: Context) : ServiceClient<ReferrerDetails>(context) {
    override fun createIntent() = Intent("com.huawei.appmarket.referrer.BIND").setPackage(getServicePackageName())
    override fun getServicePackageName() = "com.huawei.appmarket"
    override fun getLogTag() = "Huawei/InstallReferrerClient"
    override fun isServiceInstalled() = isInstalled(getContext(), getServicePackageName())
    override suspend fun request(): ReferrerDetails? = null
}
