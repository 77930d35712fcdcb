/*
 * Supplies a WebBridgeHandler: each call builds a new WebBridgeHandlerImpl tied to the token given
 * when this factory was constructed.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.hybrid.WebBridgeHandler
import co.ab180.airbridge.internal.hybrid.WebBridgeHandlerImpl

internal class HybridFactory(private val token: String) : (DebrisScope) -> WebBridgeHandler {
    override fun invoke(scope: DebrisScope): WebBridgeHandler {
        return WebBridgeHandlerImpl(token)
    }
}
