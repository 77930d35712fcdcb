/*
 * Wraps the logic service's app-config call as a suspending fetch: the request goes straight to
 * LogicService.fetchAppConfig, and its result or its exception comes back unchanged.
 */
package unnamed

import co.vellezo.g.offerwall.core.data.dto.PubAppConfigData
import co.vellezo.g.offerwall.core.data.dto.PubAppConfigRequest
import co.vellezo.offerwall.core.Dismissable
import co.vellezo.offerwall.core.LogicService

// Fetches the publisher app's config from the logic server
class PubAppConfigRemoteDataSource(private val logicService: LogicService) : Dismissable {
    suspend fun fetchPubAppConfig(request: PubAppConfigRequest): PubAppConfigData =
        logicService.fetchAppConfig(request)
}
