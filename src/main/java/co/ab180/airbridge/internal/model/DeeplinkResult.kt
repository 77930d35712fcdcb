package co.ab180.airbridge.internal.model

/**
 * Result of resolving deeplinks from multiple sources.
 * Represents whether a deferred deeplink was found and how it was resolved.
 */
internal sealed class DeeplinkResult {
    /**
     * A deferred deeplink was found.
     * @see resolveDeeplink for priority rules.
     */
    class Found(val url: String) : DeeplinkResult()

    /** No deferred deeplink was found. */
    object NotFound : DeeplinkResult()

    /** An encrypted deferred deeplink was found. */
    object Encrypted : DeeplinkResult()

}
