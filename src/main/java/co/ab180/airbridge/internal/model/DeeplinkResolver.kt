package co.ab180.airbridge.internal.model

/**
 * Resolves the final deferred deeplink from a list of results.
 *
 * Priority order:
 * 1. Meta deeplink (if found and its URL is not blank)
 * 2. Encrypted deeplink from any source
 *
 * @param results List of (provider name, result) pairs
 * @return DeeplinkResult representing Found (with the Meta URL), Encrypted or NotFound.
 */
internal fun resolveDeeplink(results: List<Pair<String, DeferredDeeplink>>): DeeplinkResult {
    // Priority 1: Meta deeplink (if found and non-blank)
    val metaDeeplink = results
        .firstOrNull { (_, deeplink) ->
            deeplink.source == DeeplinkSource.Meta && !deeplink.url.isNullOrBlank()
        }
        ?.second
        ?.url

    if (metaDeeplink != null) {
        return DeeplinkResult.Found(metaDeeplink)
    }

    // Priority 2: any deeplink carrying encrypted data
    if (results.any { (_, deeplink) -> !deeplink.encrypted.isNullOrBlank() }) {
        return DeeplinkResult.Encrypted
    }

    return DeeplinkResult.NotFound
}
