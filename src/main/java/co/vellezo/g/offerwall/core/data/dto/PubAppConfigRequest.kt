/*
 * Request body with nullable user, country, store and advertising identifiers.
 */
package co.vellezo.g.offerwall.core.data.dto

data class PubAppConfigRequest(
    val uid: String?,
    val country: String?,
    val store: String?,
    val nUid: String?,
    val nAdvertisingId: String?,
)
