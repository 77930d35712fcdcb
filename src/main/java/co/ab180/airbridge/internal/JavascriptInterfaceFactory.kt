/*
 * Supplies an AirbridgeJavascriptInterface: each call builds a new
 * AirbridgeJavascriptInterfaceImpl for the token captured at construction, so one factory serves
 * one token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterface
import co.ab180.airbridge.internal.hybrid.AirbridgeJavascriptInterfaceImpl

internal class JavascriptInterfaceFactory(private val token: String) : (DebrisScope) -> AirbridgeJavascriptInterface {
    override fun invoke(scope: DebrisScope): AirbridgeJavascriptInterface {
        return AirbridgeJavascriptInterfaceImpl(token)
    }
}
