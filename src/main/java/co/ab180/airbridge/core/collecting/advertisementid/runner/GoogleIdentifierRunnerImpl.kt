/*
 * Queries the Google advertising ID client through a ServiceClientRunner and wraps the result in a
 * DTO. The DTO is returned only when the id passes isUUID.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.common.extension.isUUID
import co.ab180.airbridge.core.thirdparty.google.identifier.AdvertisingInfo
import co.ab180.airbridge.core.thirdparty.google.identifier.GoogleAdvertisingIdClient

internal class GoogleIdentifierRunnerImpl(context: Context) : GoogleIdentifierRunner {
    /**
     * This runner owns the client wrapper, so close must be forwarded to it.
     */
    private val clientRunner =
        ServiceClientRunner<AdvertisingInfo> { GoogleAdvertisingIdClient(context) }

    override fun close() {
        clientRunner.close()
    }

    override suspend fun request(): IdentifierInfoDto? {
        val info = clientRunner.request()
        // A null result and an id that fails isUUID both give null.
        if (info != null && info.id.isUUID()) {
            return IdentifierInfoDto(info.id, info.limitAdTrackingEnabled)
        }
        return null
    }
}
