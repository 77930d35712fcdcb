/*
 * Offers one suspend getter per install-referrer source, and each getter forwards straight to its
 * own runner. The provider adds no caching, blocking or error handling. Each call runs the
 * runner's request anew, a null from the runner reaches the caller unchanged, and anything a
 * runner throws propagates out of the getter. This class never closes the runners.
 */
package co.ab180.airbridge.core.collecting.installreferrer

import co.ab180.airbridge.core.collecting.installreferrer.dto.GalaxyStoreReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.GoogleReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.HuaweiReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.dto.MetaReferrerInfoDto
import co.ab180.airbridge.core.collecting.installreferrer.runner.GalaxyStoreInstallReferrerRunner
import co.ab180.airbridge.core.collecting.installreferrer.runner.GoogleInstallReferrerRunner
import co.ab180.airbridge.core.collecting.installreferrer.runner.HuaweiInstallReferrerRunner
import co.ab180.airbridge.core.collecting.installreferrer.runner.MetaInstallReferrerRunner

/** The install referrers that the app stores on the device hold for this install. */
internal interface InstallReferrerProvider {
    suspend fun getGoogleInstallReferrer(): GoogleReferrerInfoDto?
    suspend fun getHuaweiInstallReferrer(): HuaweiReferrerInfoDto?
    suspend fun getGalaxyStoreInstallReferrer(): GalaxyStoreReferrerInfoDto?
    suspend fun getMetaInstallReferrer(): MetaReferrerInfoDto?
}

internal class InstallReferrerProviderImpl(
    private val googleInstallReferrerRunner: GoogleInstallReferrerRunner,
    private val huaweiInstallReferrerRunner: HuaweiInstallReferrerRunner,
    private val galaxyStoreInstallReferrerRunner: GalaxyStoreInstallReferrerRunner,
    private val metaInstallReferrerRunner: MetaInstallReferrerRunner,
) : InstallReferrerProvider {
    /**
     * The getters are independent, so asking for two referrers runs two separate requests in
     * whatever order the caller chooses.
     */
    override suspend fun getGoogleInstallReferrer() = googleInstallReferrerRunner.request()
    override suspend fun getHuaweiInstallReferrer() = huaweiInstallReferrerRunner.request()
    override suspend fun getGalaxyStoreInstallReferrer() = galaxyStoreInstallReferrerRunner.request()
    override suspend fun getMetaInstallReferrer() = metaInstallReferrerRunner.request()
}
