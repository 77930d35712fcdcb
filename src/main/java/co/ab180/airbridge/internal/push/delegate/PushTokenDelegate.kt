/*
 * Forwards push token registration to an EventBuffer taken from DebrisComponent under the given
 * qualifier name.
 */
package co.ab180.airbridge.internal.push.delegate

import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.internal.EventBuffer

class PushTokenDelegate(qualifierName: String) : Reporter {
    private val lazyRegistrar = DebrisComponent.inject(EventBuffer::class.java, named(qualifierName))
    /**
     * Each read calls lazyRegistrar's getValue, so the delegate, not this class, decides when the
     * buffer is obtained.
     */
    private val registrar: EventBuffer by lazyRegistrar

    override fun registerPushToken(token: String) {
        registrar.registerPushToken(token)
    }
}
