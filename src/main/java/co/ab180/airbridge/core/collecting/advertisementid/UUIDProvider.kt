/*
 * Reads the device's advertising ids and app-set id through one runner per source. Items on a
 * blocklist are withheld; the blocklist starts from the configured list and can change at runtime.
 * Each non-null answer is kept in a per-runner cache until refreshAdIdInfo clears it. Every getter
 * goes through cached, which checks the restricted flag and the blocklist before it looks at the
 * cache.
 */
package co.ab180.airbridge.core.collecting.advertisementid

import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.core.collecting.advertisementid.dto.AppSetInfoDto
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.advertisementid.runner.AmazonIdentifierRunner
import co.ab180.airbridge.core.collecting.advertisementid.runner.AppSetInfoRunner
import co.ab180.airbridge.core.collecting.advertisementid.runner.GoogleIdentifierRunner
import co.ab180.airbridge.core.collecting.advertisementid.runner.HuaweiIdentifierRunner
import co.ab180.airbridge.core.collecting.common.RequestRunner
import java.util.concurrent.ConcurrentHashMap

/** The device's advertising ids (Google, Huawei, Amazon) and app-set id, minus the blocked ones. */
internal interface UUIDProvider {
    suspend fun getGAIDInfo(): IdentifierInfoDto?
    suspend fun getOAIDInfo(): IdentifierInfoDto?
    suspend fun getFAIDInfo(): IdentifierInfoDto?
    suspend fun getAppSetIdInfo(): AppSetInfoDto?
    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)
    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)
    fun refreshAdIdInfo()
}

internal class UUIDProviderImpl(
    private val token: String,
    private val googleRunner: GoogleIdentifierRunner,
    private val huaweiRunner: HuaweiIdentifierRunner,
    private val amazonRunner: AmazonIdentifierRunner,
    private val appSetRunner: AppSetInfoRunner,
    private val restricted: Boolean,
    trackingBlocklist: List<AirbridgeTrackingBlocklist>,
) : UUIDProvider {
    /**
     * This is a concurrent key set, so allow and block calls don't corrupt it while getters read
     * it from other threads. It is seeded with the option's blocklist.
     */
    private val blocklist: MutableSet<AirbridgeTrackingBlocklist> = ConcurrentHashMap.newKeySet<AirbridgeTrackingBlocklist>().apply { addAll(trackingBlocklist) }
    private val cache = ConcurrentHashMap<RequestRunner<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    private suspend fun <T : Any> cached(runner: RequestRunner<T>, item: AirbridgeTrackingBlocklist?): T? {
        // The checks run before the cache lookup. Blocking an item therefore hides a value that is
        // already cached, and allowing it again returns that cached value without a new request.
        if (restricted || (item != null && item in blocklist)) return null
        // Only non-null results are stored, so a source that answers null is asked again on every
        // call.
        return (cache[runner] as T?) ?: runner.request()?.also { cache[runner] = it }
    }

    override suspend fun getGAIDInfo() = cached(googleRunner, AirbridgeTrackingBlocklist.GAID)
    override suspend fun getOAIDInfo() = cached(huaweiRunner, AirbridgeTrackingBlocklist.OAID)
    /**
     * There is no blocklist item for the Amazon id, so only the restricted flag withholds it.
     */
    override suspend fun getFAIDInfo() = cached(amazonRunner, null)
    override suspend fun getAppSetIdInfo() = cached(appSetRunner, AirbridgeTrackingBlocklist.APP_SET_ID)

    override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
        blocklist.remove(item)
    }

    override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
        blocklist.add(item)
    }

    /**
     * Clearing the cache makes the next getter call ask its runner again.
     */
    override fun refreshAdIdInfo() = cache.clear()
}
