/*
 * Starts the dependency container at most once per process, registering the given application as
 * the Context singleton. Later calls return the stored container without building another.
 */
package co.ab180.airbridge.internal.debris

import android.app.Application
import android.content.Context

import co.ab180.airbridge.core.common.di.DebrisApplication
import co.ab180.airbridge.core.common.di.module
import co.ab180.airbridge.core.common.di.startDebris

import java.util.concurrent.atomic.AtomicBoolean

internal object DebrisStarter {
    private val initialized = AtomicBoolean(false)
    private var debris: DebrisApplication? = null

    fun start(
        application: Application
    ): DebrisApplication? {
        // The flag is set before the container is built, so only the first caller reaches
        // startDebris.
        if (initialized.getAndSet(true)) {
            return debris
        }

        debris = startDebris {
            modules(
                module {
                    single<Context> { application }
                }
            )
        }

        return debris
    }
}
