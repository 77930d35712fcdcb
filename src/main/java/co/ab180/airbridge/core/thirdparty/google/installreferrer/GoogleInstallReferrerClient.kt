/*
 * Fetches the Play Store's install-referrer data by binding to its referrer service, the same way
 * the advertising-id client does. request binds and sends a bundle naming this app's package. It
 * then wraps the returned bundle in ReferrerDetails, whose properties read their keys on every
 * access. The caller gets null when binding fails, when the service returns no bundle, or when 10
 * seconds pass.
 */
package co.ab180.airbridge.core.thirdparty.google.installreferrer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.ab180.airbridge.core.common.coroutine.resume
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient
import co.ab180.airbridge.core.thirdparty.google.identifier.isInstalled
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/** The Play Store's answer for this install. */
internal class ReferrerDetails(private val bundle: Bundle) {
    /**
     * Each getter reads the bundle on every access; missing numeric keys read as 0 and missing
     * booleans as false, per Bundle's defaults.
     */
    val installReferrer: String?
        get() = bundle.getString("install_referrer")
    val referrerClickTimestampSeconds: Long
        get() = bundle.getLong("referrer_click_timestamp_seconds")
    val referrerClickTimestampServerSeconds: Long
        get() = bundle.getLong("referrer_click_timestamp_server_seconds")
    val installBeginTimestampSeconds: Long
        get() = bundle.getLong("install_begin_timestamp_seconds")
    val installBeginTimestampServerSeconds: Long
        get() = bundle.getLong("install_begin_timestamp_server_seconds")
    val googlePlayInstantParam: Boolean
        get() = bundle.getBoolean("google_play_instant")
    val installVersion: String?
        get() = bundle.getString("install_version")
}

internal class GoogleInstallReferrerClient(context: Context) : ServiceClient<ReferrerDetails>(context) {

    companion object {
        private const val timeoutMillis = 10_000L
    }

    override fun createIntent() = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setPackage(getServicePackageName())
    override fun getServicePackageName() = "com.android.vending"
    override fun getLogTag() = "Google/InstallReferrerClient"
    override fun isServiceInstalled() = isInstalled(getContext(), getServicePackageName())

    override suspend fun request(): ReferrerDetails? {
        return withTimeoutOrNull(timeoutMillis) {
            suspendCancellableCoroutine { cont ->
                if (bindService { binder ->
                        val request = Bundle().apply { putString("package_name", getContext().packageName) }
                        // A null bundle from the service becomes a null result, not an empty
                        // ReferrerDetails.
                        cont.resume(InstallReferrerService(binder).getInstallReferrer(request)?.let { ReferrerDetails(it) })
                    }) return@suspendCancellableCoroutine

                // When bindService returns false no callback will follow, so the caller is resumed
                // with null immediately.
                cont.resume(null)
            }
        }
    }
}
