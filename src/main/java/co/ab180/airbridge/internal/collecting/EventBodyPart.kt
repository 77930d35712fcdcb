/*
 * Holds install-referrer details from the Google, Huawei, Galaxy Store and Meta sources plus an
 * install timestamp, and exposes them through read-only accessors that convert Google's
 * second-based timestamps to milliseconds.
 */
package co.ab180.airbridge.internal.collecting

import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto

data class EventBodyPart(
    val googleInstallReferrer: GoogleReferrerInfoDto? = null,
    val huaweiInstallReferrer: HuaweiReferrerInfoDto? = null,
    val galaxyStoreInstallReferrer: GalaxyStoreReferrerInfoDto? = null,
    val metaInstallReferrer: MetaReferrerInfoDto? = null,
    val installTimestamp: Long? = null,
) {
    /**
     * Only the Google referrer string feeds this value, so it is null when no Google referrer was
     * collected.
     */
    val installReferrer: String?
        get() = googleInstallReferrer?.referrer

    val googleReferrerDto: GoogleReferrerInfoDto?
        get() = googleInstallReferrer

    val huaweiReferrerDto: HuaweiReferrerInfoDto?
        get() = huaweiInstallReferrer

    val galaxyStoreReferrerDto: GalaxyStoreReferrerInfoDto?
        get() = galaxyStoreInstallReferrer

    val metaReferrerDto: MetaReferrerInfoDto?
        get() = metaInstallReferrer

    val installTimestampValue: Long?
        get() = installTimestamp

    /**
     * Seconds are multiplied by 1000, so 12 becomes 12000; a null DTO or timestamp yields null.
     */
    val installBeginTimeMillis: Long?
        get() = googleInstallReferrer?.installBeginTimestampSeconds?.times(1000)

    /**
     * Same seconds-to-milliseconds conversion, applied to the Google click timestamp.
     */
    val referrerClickTimeMillis: Long? // Click time
        get() = googleInstallReferrer?.referrerClickTimestampSeconds?.times(1000)
}
