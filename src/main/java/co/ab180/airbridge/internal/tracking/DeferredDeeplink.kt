/*
 * Holds a deferred deep link's optional fields; the source defaults to UnknownSource.
 */
package co.ab180.airbridge.internal.tracking

public data class DeferredDeeplink(
    val uuid: String? = null,
    val url: String? = null,
    val encrypted: String? = null,
    val source: DeeplinkSource = DeeplinkSource.UnknownSource,
)
