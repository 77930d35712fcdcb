/*
 * Carries an app set identifier together with its integer scope.
 */
package co.ab180.airbridge.core.collecting.advertisementid.dto

internal data class AppSetInfoDto(
    val appSetIDScope: Int,
    val appSetID: String
)
