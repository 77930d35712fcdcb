package co.ab180.airbridge.internal.tracking

/**
 * Resolves a list of captured deferred deep link candidates into a [DeeplinkResult]:
 *
 * - the url of the first meta-source candidate with a non-blank url gives [DeeplinkResult.Resolved];
 * - otherwise any candidate with a non-blank encrypted value gives [DeeplinkResult.Empty];
 * - otherwise [DeeplinkResult.NotFound].
 */
public fun resolve(candidates: List<Pair<String, DeferredDeeplink>>): DeeplinkResult {
    // List order matters: the first meta candidate with a usable url wins.
    val resolved = candidates
        .firstOrNull {
            // A meta candidate with a blank url is skipped rather than resolved to empty.
            it.second.source == DeeplinkSource.MetaSource && !it.second.url.isNullOrBlank()
        }
        ?.second
        ?.url
    if (resolved != null) return DeeplinkResult.Resolved(resolved)

    // Encrypted values count from any source, and only when no meta url resolved.
    val sawEncryptedCandidate = candidates.any { (_, deep) ->
        !deep.encrypted.isNullOrBlank()
    }
    return if (sawEncryptedCandidate) DeeplinkResult.Empty else DeeplinkResult.NotFound
}
