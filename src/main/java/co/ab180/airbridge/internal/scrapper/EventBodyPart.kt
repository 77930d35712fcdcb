/*
 * Holds install-referrer results from four stores plus an install time. It derives millisecond
 * Google timestamps and the referrer string from the Google entry, and each derived value is null
 * when that entry is absent.
 */
package co.ab180.airbridge.internal.scrapper

import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto

/**
 * Every field defaults to null, so a part can be built with only the sources that answered.
 */
internal data class EventBodyPart(
    val googleInstallReferrer: GoogleReferrerInfoDto? = null,
    val huaweiInstallReferrer: HuaweiReferrerInfoDto? = null,
    val galaxyStoreInstallReferrer: GalaxyStoreReferrerInfoDto? = null,
    val metaInstallReferrer: MetaReferrerInfoDto? = null,
    val installTimestamp: Long? = null,
) {
    /**
     * Seconds become milliseconds by multiplying by 1000, so 1700000000 s gives 1700000000000 ms.
     */
    val installBeginTimestamp: Long?
        get() = googleInstallReferrer?.let { it.installBeginTimestampSeconds * 1000 }
    val googleReferrerUrl: String?
        get() = googleInstallReferrer?.referrer
    val referrerClickTimestamp: Long?
        get() = googleInstallReferrer?.let { it.referrerClickTimestampSeconds * 1000 }
}
