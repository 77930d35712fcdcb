/*
 * Reads the Google Play install referrer off the main thread through a ServiceClientRunner built
 * around GoogleInstallReferrerClient, and copies the fields it uses into a GoogleReferrerInfoDto.
 * The runner is held for the object's lifetime and released by close.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.google.installreferrer.GoogleInstallReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoogleInstallReferrerRunnerImpl(
    context: Context,
) : GoogleInstallReferrerRunner {

    private val clientRunner = ServiceClientRunner { GoogleInstallReferrerClient(context) }

    override suspend fun request(): GoogleReferrerInfoDto? = withContext(Dispatchers.IO) {
        try {
            val referrerDetails = clientRunner.request() ?: return@withContext null

            referrerDetails.run {
                // The DTO is built only when installReferrer is non-null. The client and server
                // timestamps, the instant parameter and the install version are copied without any
                // unit conversion.
                installReferrer?.let {
                    return@withContext GoogleReferrerInfoDto(
                        referrer = it,
                        referrerClickTimestampSeconds = referrerClickTimestampSeconds,
                        referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds,
                        installBeginTimestampSeconds = installBeginTimestampSeconds,
                        installBeginTimestampServerSeconds = installBeginTimestampServerSeconds,
                        googlePlayInstantParam = googlePlayInstantParam,
                        installVersion = installVersion
                    )
                }
            }

            return@withContext null
        } catch (e: Exception) {
            // Exceptions from the runner or from reading the details are swallowed and reported as
            // null, the same as a missing referrer.
            return@withContext null
        }
    }

    override fun close() {
        clientRunner.close()
    }
}
