package co.ab180.airbridge.internal

import android.app.Application
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.Debris
import co.ab180.airbridge.core.common.di.DebrisModule
import co.ab180.airbridge.core.common.di.module
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.extension.getVersion
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.debris.DebrisStarter
import co.ab180.airbridge.internal.migration.Migrator
import co.ab180.airbridge.internal.signature.SignatureGenerator
import co.ab180.airbridge.internal.storage.database.EventRepository
import co.ab180.airbridge.internal.util.RequestHeadersFactory
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads the SDK's option and feature modules into [Debris] for a token
 * and unloads the feature module on [stop].
 */
internal class AirbridgeSdkLoader : SdkModule {
    private lateinit var debris: Debris
    private var module: DebrisModule? = null
    private val initialized = AtomicBoolean(false)

    override fun stop() {
        module?.let { debris.unloadModule(it) }
        module = null
    }

    override fun start(application: Application, option: AirbridgeOption, token: String) {
        debris = DebrisStarter.start(application)!!.debris.also {
            it.loadModule(module {
                single(named(token)) { option }
            })
        }
        // when the SDK is disabled, the features will be loaded on `enable` method execution
        if (option.isSdkEnabled) {
            enable(token)
        }
    }

    override fun enable(token: String) {
        val option = debris.scope.get<AirbridgeOption>(qualifier = named(token))
        module = module(DebrisModuleInitializer(token, option)::defineBeans)
            .also { module -> module?.let { debris.loadModule(module) } }

        setUp(token)
    }

    /**
     * Preparatory work to satisfy the configuration option, run only once.
     *
     * It migrates stored data to the current SDK version.
     * It clears the stored events when the event buffer reset is enabled.
     * It passes the secret to the signature generator.
     */
    private fun setUp(token: String) {
        if (!initialized.getAndSet(true)) {
            "4.10.0".getVersion()?.let { version ->
                Migrator(debris, token).migrate(version)
            }
            val option = debris.scope.get<AirbridgeOption>(qualifier = named(token))
            if (option.isResetEventBufferEnabled) {
                debris.scope.get<EventRepository>(qualifier = named(token))
                    .writableDatabase
                    .apply {
                        delete("event", null, null)
                        close()
                    }
                AbTimber.Forest.getTree(token).d("Clear event packet storage")
            }

            if (RequestHeadersFactory.isSignatureEnabled(option)) {
                debris.scope.get<SignatureGenerator>(qualifier = named(token))
                    .setCredentials(option.secretId, option.secretKey)
            }
        }
    }
}
