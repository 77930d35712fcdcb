package co.ab180.airbridge.core.thirdparty.google.installreferrer

import android.os.Bundle
import android.os.IBinder
import co.ab180.airbridge.core.thirdparty.common.ipc.BaseProxy
import co.ab180.airbridge.core.thirdparty.common.ipc.Codecs

/** The Play Store's install-referrer service: call 1 answers the referrer bundle of the package asked for. */
internal class InstallReferrerService(binder: IBinder) : BaseProxy(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService") {
    fun getInstallReferrer(request: Bundle): Bundle? {
        val data = newRequestParcel().apply { writeInt(1); request.writeToParcel(this, 0) }
        return transact(1, data).run { Codecs.createParcelable(this, Bundle.CREATOR).also { recycle() } }
    }
}
