/*
 * Holds the started DI application in one process-wide slot. startDebris runs the declaration
 * block before it publishes the application, so get() throws until startDebris returns, and again
 * after stopDebris. Loading and unloading modules needs a started instance.
 */
package co.ab180.airbridge.core.common.di

/** Holds the one started [DebrisApplication] whose [Debris] every [DebrisComponent] lookup uses. */
object DebrisGlobalContext {
    private var application: DebrisApplication? = null

    fun get(): Debris = application?.debris ?: throw IllegalStateException("Debris is not started")

    @Synchronized
    fun startDebris(declaration: DebrisApplication.() -> Unit): DebrisApplication =
        DebrisApplication.init().also {
            declaration(it)
            application = it
        }

    @Synchronized
    fun stopDebris() {
        application?.debris?.close()
        application = null
    }

    fun loadDebrisModules(modules: List<DebrisModule>) = get().loadModules(modules)

    fun unloadDebrisModules(modules: List<DebrisModule>) = get().unloadModules(modules)
}
