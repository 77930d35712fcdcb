/*
 * Registry base for an instance's facade: subclasses implement initialize and start, add objects
 * through registerModules and read another module's objects through getComponents. An object is
 * stored under every ROLES key whose interface it implements, and each access to the map locks the
 * map itself.
 */
package co.ab180.airbridge.internal.push

import co.ab180.airbridge.internal.push.delegate.AttributionTracker
import co.ab180.airbridge.internal.push.delegate.EventTracker
import co.ab180.airbridge.internal.push.delegate.InstallTracker
import co.ab180.airbridge.internal.push.delegate.InteractionTracker
import co.ab180.airbridge.internal.push.delegate.PurchaseTracker
import co.ab180.airbridge.internal.push.delegate.Reporter
import co.ab180.airbridge.internal.push.delegate.SdkControl
import co.ab180.airbridge.internal.push.delegate.TrackingLinkHandler

/** Holds the components an instance's calls go to, keyed by the role each one plays. */
internal abstract class Module {
    private val components = LinkedHashMap<String, Any>()

    abstract fun initialize(qualifier: String)

    abstract fun start()

    /**
     * One object can fill several roles: one implementing both PurchaseTracker and EventTracker
     * lands under "c" and "d". A later object for the same role replaces the earlier one, and an
     * object matching no role is ignored.
     */
    protected fun registerModules(vararg modules: Any) {
        synchronized(components) {
            for (module in modules) {
                ROLES.filter { (_, type) -> type.isInstance(module) }.forEach { (key, _) -> components[key] = module }
            }
        }
    }

    /** Drops the registered components; the next [initialize] registers new ones. */
    protected fun startModules() = synchronized(components) { components.clear() }

    /**
     * Returns a copy taken under the other module's lock, so later registrations or clears leave
     * it unchanged.
     */
    protected fun getComponents(module: Module): Map<String, Any> = synchronized(module.components) { HashMap(module.components) }

    private companion object {
        val ROLES = listOf(
            "a" to SdkControl::class.java,
            "b" to TrackingLinkHandler::class.java,
            "c" to PurchaseTracker::class.java,
            "d" to EventTracker::class.java,
            "f" to InteractionTracker::class.java,
            "r" to Reporter::class.java,
            "s" to InstallTracker::class.java,
            "t" to AttributionTracker::class.java,
        )
    }
}
