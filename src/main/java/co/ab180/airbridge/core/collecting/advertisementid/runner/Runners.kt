/*
 * Gives each id source its own RequestRunner interface, so the provider can take each source as a
 * distinct type. The Amazon runner reads Fire OS's advertising id on the IO dispatcher.
 */
package co.ab180.airbridge.core.collecting.advertisementid.runner

import android.content.Context
import android.provider.Settings
import co.ab180.airbridge.core.collecting.advertisementid.dto.AppSetInfoDto
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.common.RequestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal interface AppSetInfoRunner : RequestRunner<AppSetInfoDto>

internal interface GoogleIdentifierRunner : RequestRunner<IdentifierInfoDto>

internal interface HuaweiIdentifierRunner : RequestRunner<IdentifierInfoDto>

internal interface AmazonIdentifierRunner : RequestRunner<IdentifierInfoDto>

/** Fire OS keeps its advertising id in the secure settings. */
internal class AmazonIdentifierRunnerImpl(private val context: Context) : AmazonIdentifierRunner {
    override suspend fun request(): IdentifierInfoDto? = withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        // If the advertising_id setting is missing, the runner returns null instead of a DTO.
        val id = Settings.Secure.getString(resolver, "advertising_id") ?: return@withContext null
        // limit_ad_tracking reads as 0 when absent. Any non-zero value is passed as true, for
        // example 1 gives true and 0 gives false.
        IdentifierInfoDto(id, Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) != 0)
    }

    /**
     * There is nothing to release, because this runner holds no connection.
     */
    override fun close() {}
}
