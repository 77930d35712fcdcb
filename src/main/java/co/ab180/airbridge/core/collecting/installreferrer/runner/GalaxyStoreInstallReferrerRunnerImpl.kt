/*
 * Fetches the Galaxy Store install referrer on the IO dispatcher through a ServiceClientRunner
 * built around GalaxyStoreInstallReferrerClient, and maps the result into a
 * GalaxyStoreReferrerInfoDto. The runner is kept for the object's lifetime, and close passes
 * release of the client on to it.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.samsungapps.installreferrer.GalaxyStoreInstallReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalaxyStoreInstallReferrerRunnerImpl(
    context: Context,
) : GalaxyStoreInstallReferrerRunner {

    private val clientRunner =
        ServiceClientRunner { GalaxyStoreInstallReferrerClient(context) }

    override suspend fun request(): GalaxyStoreReferrerInfoDto? = withContext(Dispatchers.IO) {
        try {
            // A null result from the runner, a null installReferrer or any Exception all give
            // null, so a caller only ever gets a DTO with a non-null referrer.
            val referrerDetails = clientRunner.request()
                ?: return@withContext null

            referrerDetails.run {
                installReferrer?.let {
                    return@withContext GalaxyStoreReferrerInfoDto(
                        it,
                        referrerClickTimestampSeconds,
                        installBeginTimestampSeconds
                    )
                }
            }

            return@withContext null
        } catch (e: Exception) {
            return@withContext null
        }
    }

    override fun close() {
        clientRunner.close()
    }
}
