/*
 * Reads ONE store install referrer details on the IO dispatcher and maps them into a DTO. It
 * yields null when the details, the store PID or the referrer is missing, or when an exception is
 * thrown. The clients object is closed when each request ends, and close also closes it directly.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.installreferrer.dto.OneStoreReferrerInfoDto
import co.ab180.airbridge.core.thirdparty.onestore.installreferrer.OneStoreInstallReferrerClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.io.use

internal class OneStoreInstallReferrerRunnerImpl(context: Context) : OneStoreInstallReferrerRunner {

    private val clients = OneStoreInstallReferrerClients(context)

    override fun close() {
        clients.close()
    }

    override suspend fun request(): OneStoreReferrerInfoDto? {
        return withContext(Dispatchers.IO) {
            try {
                // use closes clients when the block exits, including on the early null returns
                // below.
                clients.use {
                    val details = it.request() ?: return@withContext null

                    // Only the PID and the referrer are required; the two timestamps are passed
                    // through as they are.
                    val oneStorePID: String = details.oneStorePID ?: return@withContext null
                    val installReferrer: String = details.installReferrer ?: return@withContext null

                    return@withContext OneStoreReferrerInfoDto(
                        oneStorePID = oneStorePID,
                        installReferrer = installReferrer,
                        referrerClickTimestampSeconds = details.referrerClickTimestampSeconds,
                        installBeginTimestampSeconds = details.installBeginTimestampSeconds
                    )
                }
            } catch (e: Exception) {
                // Exceptions from the request or from closing also become null, so callers see the
                // same result as for missing data.
                null
            }
        }
    }
}
