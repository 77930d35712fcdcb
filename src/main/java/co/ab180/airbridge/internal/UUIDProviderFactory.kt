/*
 * Supplies a UUIDProvider: each call builds a UUIDProviderImpl from the token, four identifier
 * runners, a build-time flag and the option's tracking blocklist.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProvider
import co.ab180.airbridge.core.collecting.advertisementid.UUIDProviderImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.AmazonIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.AppSetInfoRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.GoogleIdentifierRunnerImpl
import co.ab180.airbridge.core.collecting.advertisementid.runner.HuaweiIdentifierRunnerImpl
import co.ab180.airbridge.core.common.di.DebrisScope

internal class UUIDProviderFactory(private val token: String, private val option: AirbridgeOption) :
    (DebrisScope) -> UUIDProvider {
    override fun invoke(scope: DebrisScope): UUIDProvider {
        // Each runner's scope.get() takes its type from that runner's constructor parameter, so
        // those dependencies have to be resolvable from the scope when this call runs; the flag
        // and blocklist are passed in as they are.
        return UUIDProviderImpl(
            token,
            GoogleIdentifierRunnerImpl(scope.get()),
            HuaweiIdentifierRunnerImpl(scope.get()),
            AmazonIdentifierRunnerImpl(scope.get()),
            AppSetInfoRunnerImpl(scope.get()),
            BuildConfig.RESTRICTED,
            option.trackingBlocklist
        )
    }
}
