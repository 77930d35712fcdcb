/*
 * Stand-in for the binder interface of Huawei's advertising-id (OAID) service, which this device
 * does not have: asks the bound service for the id (call 1) and the limit-ad-tracking flag (call 2).
 */
package co.ab180.airbridge.core.thirdparty.huawei.identifier

import android.os.IBinder
import co.ab180.airbridge.core.thirdparty.common.ipc.BaseProxy

internal class AdvertisingIdService(binder: IBinder) : BaseProxy(binder, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService") {
    val id: String get() = transact(1, newRequestParcel()).run { readString().orEmpty().also { recycle() } }

    val isLimitAdTrackingEnabled: Boolean get() = transact(2, newRequestParcel()).run { (readInt() != 0).also { recycle() } }
}
