/*
 * Gathers install-referrer details from the Google, Meta, Galaxy Store and Huawei sources, and
 * advertising IDs from the Huawei, Google and Amazon sources, as the SessionStore implementation.
 * Each fetch builds a fresh runner from the injected Context and calls request() inside Kotlin's
 * use, so the runner is closed once the call returns or throws. The runner's result is then mapped
 * into the shared ReferrerDetails or AdvertisingIdInfo models. Only the Meta fetch reads the
 * injected option.
 */
package co.ab180.airbridge.internal.collecting

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.collecting.advertisementid.runner.AmazonIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.GoogleIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.HuaweiIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GalaxyStoreInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GoogleInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.HuaweiInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.MetaInstallReferrerRunnerImpl
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named

internal class DeviceIdentifierCollector(name: String) : SessionStore {
    private val context: Context by DebrisComponent.inject(Context::class.java)
    /**
     * Resolved under the qualifier named(name), so each collector reads the AirbridgeOption
     * registered for the name it was built with.
     */
    private val option: AirbridgeOption by DebrisComponent.inject(
        AirbridgeOption::class.java,
        named(name)
    )

    /**
     * Returns null when the runner returns null; otherwise the runner's fields are copied one to
     * one into ReferrerDetails.
     */
    override suspend fun fetchGoogleReferrer(): ReferrerDetails? {
        return GoogleInstallReferrerRunnerImpl(context)
            .use { requester -> requester.request() }
            ?.run {
                ReferrerDetails(
                    installReferrer = referrer,
                    referrerClickTimestampSeconds = referrerClickTimestampSeconds,
                    installBeginTimestampSeconds= installBeginTimestampSeconds,
                )
            }
    }

    override suspend fun fetchMetaReferrer(): ReferrerDetails? {
        return MetaInstallReferrerRunnerImpl(context, option.facebookAppId)
            .use { requester -> requester.request() }
            ?.run {
                // A reported error is thrown rather than turned into null, so callers can tell a
                // failed Meta lookup apart from an absent referrer.
                if (error != null) {
                    throw Exception(error)
                }
                // Meta reports a single timestamp, used for both click and install begin
                ReferrerDetails(
                    installReferrer = referrer.orEmpty(),
                    referrerClickTimestampSeconds = actualTimestampSeconds ?: 0,
                    installBeginTimestampSeconds = actualTimestampSeconds ?: 0,
                )
            }
    }

    /**
     * Same mapping as the Google fetch: null when the runner returns null, otherwise a
     * field-for-field copy.
     */
    override suspend fun fetchGalaxyStoreReferrer(): ReferrerDetails? {
        return GalaxyStoreInstallReferrerRunnerImpl(context)
            .use { requester -> requester.request() }
            ?.run {
                ReferrerDetails(
                    installReferrer = referrer,
                    referrerClickTimestampSeconds = referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = installBeginTimestampSeconds,
                )
            }
    }

    override suspend fun fetchHuaweiReferrer(): ReferrerDetails? {
        return HuaweiInstallReferrerRunnerImpl(context)
            .use { requester -> requester.request() }
            ?.run {
                ReferrerDetails(
                    installReferrer = referrer,
                    referrerClickTimestampSeconds = referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = installBeginTimestampSeconds,
                )
            }
    }

    /**
     * Unlike the referrer fetches, this never returns null: run is applied without a safe call, so
     * a null result yields an empty identifier with limitAdTracking false.
     */
    override suspend fun fetchHuaweiAdvertisingId(): AdvertisingIdInfo {
        return HuaweiIdentifierRunnerImpl(context)
            .use { requester -> requester.request() }
            .run { AdvertisingIdInfo(this?.uuid ?: "", this?.limitAdTracking ?: false) }
    }

    /**
     * Same null fallback as the Huawei fetch, giving an empty identifier and false.
     */
    override suspend fun fetchGoogleAdvertisingId(): AdvertisingIdInfo {
        return GoogleIdentifierRunnerImpl(context)
            .use { requester -> requester.request() }
            .run { AdvertisingIdInfo(this?.uuid ?: "", this?.limitAdTracking ?: false) }
    }

    /**
     * Same null fallback as the Huawei fetch, giving an empty identifier and false.
     */
    override suspend fun fetchAmazonAdvertisingId(): AdvertisingIdInfo {
        return AmazonIdentifierRunnerImpl(context)
            .use { requester -> requester.request() }
            .run { AdvertisingIdInfo(this?.uuid ?: "", this?.limitAdTracking ?: false) }
    }
}
