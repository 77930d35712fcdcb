/*
 * Copies device-info DTO fields one-to-one into the network models ScreenInfo and LocationInfo,
 * keeping the field order and applying no conversion.
 */
package co.ab180.airbridge.internal.mapper

import co.ab180.airbridge.core.collecting.deviceinfo.dto.LocationInfoDto
import co.ab180.airbridge.core.collecting.deviceinfo.dto.ScreenInfoDto
import co.ab180.airbridge.internal.network.model.LocationInfo
import co.ab180.airbridge.internal.network.model.ScreenInfo

internal object InfoMapper {
    fun toScreenInfo(dto: ScreenInfoDto) = ScreenInfo(dto.width, dto.height, dto.density)

    fun toLocationInfo(dto: LocationInfoDto) = LocationInfo(dto.latitude, dto.longitude, dto.altitude, dto.speed)
}
