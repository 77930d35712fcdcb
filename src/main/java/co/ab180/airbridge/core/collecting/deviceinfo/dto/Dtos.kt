/*
 * Plain value holders for the screen and location readings of the device info.
 */
package co.ab180.airbridge.core.collecting.deviceinfo.dto

internal data class ScreenInfoDto(val width: Int, val height: Int, val density: Int, val orientation: Int)

internal data class LocationInfoDto(val latitude: Double, val longitude: Double, val altitude: Double, val speed: Float)
