/*
 * Builds a factory that assembles an install referrer provider from four referrer runners, each
 * built with the Context resolved from the scope. Nothing is built until the factory is invoked
 * with a scope. The option contributes only facebookAppId, which goes to the Meta runner.
 */
package co.ab180.airbridge.internal

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.collecting.installreferrer.InstallReferrerProvider
import co.ab180.airbridge.core.collecting.installreferrer.InstallReferrerProviderImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GalaxyStoreInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.GoogleInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.HuaweiInstallReferrerRunnerImpl
import co.ab180.airbridge.core.collecting.installreferrer.runner.MetaInstallReferrerRunnerImpl
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException

internal fun interface InstallReferrerProviderFactory : (DebrisScope) -> InstallReferrerProvider

internal fun InstallReferrerProviderFactory(option: AirbridgeOption) =
    InstallReferrerProviderFactory { scope ->
        val googleInstallReferrerRunner = GoogleInstallReferrerRunnerImpl(
            context = scope.get() ?: throw NoBeanDefFoundException("Definition not found : ${Context::class.java.name}"),
        )

        val huaweiInstallReferrerRunner = HuaweiInstallReferrerRunnerImpl(
            context = scope.get() ?: throw NoBeanDefFoundException("Definition not found : ${Context::class.java.name}"),
        )

        val galaxyInstallReferrerRunner = GalaxyStoreInstallReferrerRunnerImpl(
            context = scope.get() ?: throw NoBeanDefFoundException("Definition not found : ${Context::class.java.name}"),
        )

        // This is the only runner that takes a value from the option: its facebookAppId, passed
        // through unchanged.
        val metaInstallReferrerRunner = MetaInstallReferrerRunnerImpl(
            context = scope.get() ?: throw NoBeanDefFoundException("Definition not found : ${Context::class.java.name}"),
            facebookAppId = option.facebookAppId,
        )

        // The runners are passed as named arguments, so each lands in its matching
        // InstallReferrerProviderImpl parameter whatever the argument order.
        InstallReferrerProviderImpl(
            googleInstallReferrerRunner = googleInstallReferrerRunner,
            huaweiInstallReferrerRunner = huaweiInstallReferrerRunner,
            galaxyStoreInstallReferrerRunner = galaxyInstallReferrerRunner,
            metaInstallReferrerRunner = metaInstallReferrerRunner,
        )
    }
