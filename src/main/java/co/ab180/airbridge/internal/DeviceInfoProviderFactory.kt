/*
 * Supplies a DeviceInfoProvider from one shared function object that holds no token; each call
 * builds a new DeviceInfoProviderImpl with no arguments.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.collecting.deviceinfo.DeviceInfoProvider
import co.ab180.airbridge.core.collecting.deviceinfo.DeviceInfoProviderImpl
import co.ab180.airbridge.core.common.di.DebrisScope

internal object DeviceInfoProviderFactory : (DebrisScope) -> DeviceInfoProvider {
    override fun invoke(scope: DebrisScope): DeviceInfoProvider {
        return DeviceInfoProviderImpl()
    }
}
