/*
 * Turns store install-referrer and advertising-identifier runners into the results of
 * InstallReferrerSource. Each method builds a new runner from the injected Context and calls
 * request inside use, so the runner is closed even if request throws. It then maps the returned
 * DTO to a ReferrerDetails or an AdvertisingIdInfo. Only the Meta path reads the injected option.
 * Referrer methods return null when the runner yields nothing, while advertising-id methods always
 * return a value and fall back to empty defaults.
 */
package co.ab180.airbridge.internal.scrapper

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.collecting.advertisementid.dto.IdentifierInfoDto
import co.ab180.airbridge.core.collecting.advertisementid.runner.AmazonIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.GoogleIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.HuaweiIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.runner.GalaxyStoreInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GoogleInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.HuaweiInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.MetaInstallReferrerRunnerImpl
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named

internal class ExpandScrapperImpl(qualifierName: String) : InstallReferrerSource {
    private val context: Context by DebrisComponent.inject(Context::class.java)
    /**
     * This is looked up by the qualifier given at construction, so a binding must be registered
     * under that same name.
     */
    private val airbridgeOption: AirbridgeOption by DebrisComponent.inject(AirbridgeOption::class.java, named(qualifierName))

    override suspend fun fetchGoogleInstallReferrerDetails(): ReferrerDetails? {
        val info: GoogleReferrerInfoDto? = GoogleInstallReferrerRunnerImpl(context).use { runner ->
            runner.request()
        }
        return info?.run {
            ReferrerDetails(
                referrer,
                referrerClickTimestampSeconds,
                installBeginTimestampSeconds
            )
        }
    }

    override suspend fun fetchMetaInstallReferrerDetails(): ReferrerDetails? {
        // The Facebook app ID from the option goes to the runner, so the option must resolve
        // before this call.
        val info: MetaReferrerInfoDto? = MetaInstallReferrerRunnerImpl(context, airbridgeOption.facebookAppId).use { runner ->
            runner.request()
        }
        return info?.run {
            // A non-null error in the DTO is raised as an Exception carrying that message instead
            // of being returned as details.
            error?.let { throw Exception(it) }
            // Missing fields default to an empty referrer and 0. The single actualTimestampSeconds
            // fills both timestamp slots, so 1700 gives click and install times of 1700 each.
            ReferrerDetails(referrer ?: "", actualTimestampSeconds ?: 0L, actualTimestampSeconds ?: 0L)
        }
    }

    override suspend fun fetchGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        val info: GalaxyStoreReferrerInfoDto? = GalaxyStoreInstallReferrerRunnerImpl(context).use { runner ->
            runner.request()
        }
        return info?.run {
            ReferrerDetails(
                referrer,
                referrerClickTimestampSeconds,
                installBeginTimestampSeconds
            )
        }
    }

    override suspend fun fetchHuaweiInstallReferrerDetails(): ReferrerDetails? {
        val info: HuaweiReferrerInfoDto? = HuaweiInstallReferrerRunnerImpl(context).use { runner ->
            runner.request()
        }
        return info?.run {
            ReferrerDetails(
                referrer,
                referrerClickTimestampSeconds,
                installBeginTimestampSeconds
            )
        }
    }

    override suspend fun fetchHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        val info: IdentifierInfoDto? = HuaweiIdentifierRunnerImpl(context).use { runner ->
            runner.request()
        }
        // This uses run on the nullable DTO rather than ?.run, so a null result still produces
        // AdvertisingIdInfo("", false) instead of null.
        return info.run {
            AdvertisingIdInfo(this?.uuid ?: "", this?.limitAdTracking ?: false)
        }
    }

    override suspend fun fetchGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        val info: IdentifierInfoDto? = GoogleIdentifierRunnerImpl(context).use { runner ->
            runner.request()
        }
        // This has the same null fallback as the Huawei path: an empty id, with limit-ad-tracking
        // false.
        return info.run {
            AdvertisingIdInfo(this?.uuid ?: "", this?.limitAdTracking ?: false)
        }
    }

    override suspend fun fetchAmazonAdvertisingIdInfo(): AdvertisingIdInfo {
        val info: IdentifierInfoDto? = AmazonIdentifierRunnerImpl(context).use { runner ->
            runner.request()
        }
        // A missing Amazon identifier likewise becomes an empty id, with limit-ad-tracking false.
        return info.run {
            AdvertisingIdInfo(this?.uuid ?: "", this?.limitAdTracking ?: false)
        }
    }
}
