/*
 * Stand-in for the Meta (Facebook, Instagram) apps' install-referrer provider, which this device
 * does not have and whose protocol no served library shows (facebook-core reads only the Play
 * install referrer and Meta's attribution-id provider): asking for the referrer fails as it does
 * when none of those apps is installed.
 */
package co.ab180.airbridge.core.thirdparty.facebook.installreferrer

import android.content.Context
import co.ab180.airbridge.core.thirdparty.google.identifier.isInstalled

internal class MetaInstallReferrer(private val context: Context, private val appId: String) {
    class Details(val installReferrer: String?, val actualTimestampSeconds: Long?, val isCT: Int?)

    fun request(): Details {
        check(listOf("com.facebook.katana", "com.instagram.android").any { isInstalled(context, it) }) {
            "no Meta app is installed"
        }
        throw IllegalStateException("the Meta install referrer of $appId is not available")
    }
}
