/*
 * Requests the Meta install referrer for the configured Facebook app id on the IO dispatcher and
 * wraps it in a MetaReferrerInfoDto. close does nothing because no client is held.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.facebook.installreferrer.MetaInstallReferrer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetaInstallReferrerRunnerImpl(
    private val context: Context,
    private val facebookAppId: String?
) : MetaInstallReferrerRunner {

    override suspend fun request(): MetaReferrerInfoDto? = withContext(Dispatchers.IO) {
        // A null app id returns null with no request. A failure returns a DTO that holds only the
        // exception message.
        return@withContext facebookAppId?.let {
            try {
                val details = MetaInstallReferrer(context, it).request()
                MetaReferrerInfoDto(
                    referrer = details.installReferrer,
                    actualTimestampSeconds = details.actualTimestampSeconds,
                    isCT = details.isCT
                )
            } catch (e: Exception) {
                MetaReferrerInfoDto(error = e.message)
            }
        }
    }

    override fun close() {
        // no-op
    }
}
