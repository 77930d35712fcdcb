/*
 * Holds an advertising identifier, which may be null, and the limit-ad-tracking flag.
 */
package co.ab180.airbridge.core.collecting.advertisementid.dto

internal data class IdentifierInfoDto(
    val uuid: String?,
    val limitAdTracking: Boolean
)
