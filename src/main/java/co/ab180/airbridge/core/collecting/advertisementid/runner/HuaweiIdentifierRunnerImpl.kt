/*
 * Mirrors the Google runner for the Huawei advertising ID client. A ServiceClientRunner supplies
 * the info, and a DTO is returned only for an id that passes isUUID.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.common.extension.isUUID
import co.ab180.airbridge.core.thirdparty.huawei.identifier.AdvertisingInfo
import co.ab180.airbridge.core.thirdparty.huawei.identifier.HuaweiAdvertisingIdClient

internal class HuaweiIdentifierRunnerImpl(context: Context) :
    HuaweiIdentifierRunner {
    /**
     * The wrapper built here is released only through this class's close.
     */
    private val clientRunner =
        ServiceClientRunner<AdvertisingInfo> { HuaweiAdvertisingIdClient(context) }

    override fun close() {
        clientRunner.close()
    }

    override suspend fun request(): IdentifierInfoDto? {
        val info = clientRunner.request()
        // A missing result or a non-UUID id makes the request return null.
        if (info != null && info.id.isUUID()) {
            return IdentifierInfoDto(
                info.id,
                info.limitAdTrackingEnabled
            )
        }
        return null
    }
}
