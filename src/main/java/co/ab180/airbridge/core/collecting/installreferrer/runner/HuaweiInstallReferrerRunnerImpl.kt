/*
 * Gets the Huawei install referrer by two routes: first a bound client through
 * ServiceClientRunner, then, if that yields nothing, a ContentResolver query keyed by this app's
 * package name. Both routes run on the IO dispatcher and turn any Exception into null. close
 * releases only the bound client.
 */
package co.ab180.airbridge.core.collecting.installreferrer.runner

import android.content.Context
import co.ab180.airbridge.core.collecting.common.ServiceClientRunner
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.common.extension.toUri
import co.ab180.airbridge.core.thirdparty.huawei.installreferrer.HuaweiInstallReferrerClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HuaweiInstallReferrerRunnerImpl(context: Context) : HuaweiInstallReferrerRunner {

    private val clientRunner = ServiceClientRunner { HuaweiInstallReferrerClient(context) }
    private val appContext = context.applicationContext

    private suspend fun getHuaweiInstallReferrerByAIDL(): HuaweiReferrerInfoDto? {
        return withContext(Dispatchers.IO) {
            try {
                val referrerDetails = clientRunner.request() ?: return@withContext null

                referrerDetails.run {
                    installReferrer?.let {
                        // Millisecond timestamps become whole seconds by integer division, and a
                        // null is read as 0. For example, 2500 ms gives 2 s.
                        return@withContext HuaweiReferrerInfoDto(
                            referrer = it,
                            referrerClickTimestampSeconds = (referrerClickTimestampMillis ?: 0L) / 1000L,
                            installBeginTimestampSeconds = (installBeginTimestampMillis ?: 0L) / 1000L
                        )
                    }
                }

                return@withContext null
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }

    private suspend fun getHuaweiInstallReferrerByContentResolver(): HuaweiReferrerInfoDto? {
        return withContext(Dispatchers.IO) {
            try {
                appContext.contentResolver.query(
                    "content://com.huawei.appmarket.commondata/item/5".toUri(),
                    null,
                    null,
                    arrayOf(appContext.packageName),
                    null
                )?.use { cursor ->
                    cursor.moveToFirst()
                    // Columns 0, 1 and 2 are read as the referrer, the click time and the
                    // install-begin time. The times are parsed with toLong and are not divided. A
                    // non-numeric value throws, which the catch turns into null.
                    HuaweiReferrerInfoDto(
                        cursor.getString(0),
                        cursor.getString(1)?.toLong() ?: 0L,
                        cursor.getString(2)?.toLong() ?: 0L
                    )
                }
            } catch (e: Exception) {
                return@withContext null
            }
        }
    }

    override suspend fun request(): HuaweiReferrerInfoDto? = withContext(Dispatchers.IO) {
        // The content resolver is queried only when the AIDL route returns null.
        getHuaweiInstallReferrerByAIDL() ?: getHuaweiInstallReferrerByContentResolver()
    }

    override fun close() {
        clientRunner.close()
    }
}
