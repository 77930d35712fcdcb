/*
 * Registers with a DebrisApplication a module whose single Context binding returns the Application
 * passed in, so Context lookups resolve to that application.
 */
package co.ab180.airbridge.internal.di

import android.app.Application
import android.content.Context
import co.ab180.airbridge.core.common.di.DebrisApplication
import co.ab180.airbridge.core.common.di.module

internal class ApplicationModuleInstaller(
    private val application: Application
) : (DebrisApplication) -> Unit {
    override fun invoke(app: DebrisApplication) {
        app.modules(
            module {
                single<Context> { application }
            }
        )
    }
}
