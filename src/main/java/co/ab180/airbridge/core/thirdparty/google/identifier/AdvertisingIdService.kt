/*
 * Proxies the Play services advertising-id binder, each property sending one transaction and
 * reading one value from the reply.
 */
package co.ab180.airbridge.core.thirdparty.google.identifier

import android.os.IBinder
import co.ab180.airbridge.core.thirdparty.common.ipc.BaseProxy

/** Play services' advertising-id service: the id (call 1) and the limit-ad-tracking flag (call 2). */
internal class AdvertisingIdService(binder: IBinder) : BaseProxy(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService") {
    /**
     * The reply's string is read with null turned into empty, and the reply parcel is recycled
     * after reading.
     */
    val id: String get() = transact(1, newRequestParcel()).run { readString().orEmpty().also { recycle() } }

    /**
     * A nonzero int in the reply reads as true.
     */
    val isLimitAdTrackingEnabled: Boolean
        get() = transact(2, newRequestParcel().apply { writeInt(1) }).run { (readInt() != 0).also { recycle() } }
}
