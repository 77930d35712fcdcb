package co.ab180.airbridge.internal.model

/**
 * Deferred deeplink received from a source.
 *
 * @property uuid - Uuid of the deeplink.
 * @property url - App deeplink value.
 * @property encrypted - Encrypted data value.
 * @property source - Deeplink source information (defaults to Unknown).
 */
data class DeferredDeeplink(
    val uuid: String? = null,
    val url: String? = null,
    val encrypted: String? = null,
    val source: DeeplinkSource = DeeplinkSource.Unknown,
)
