/*
 * Checks whether a token belongs to the instance from Airbridge.getInstance(), and renders any
 * instance as its toString() text.
 */
package co.ab180.airbridge.internal.network

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeInterface

internal fun isCurrentInstance(instanceToken: String): Boolean {
    return instanceToken == Airbridge.getInstance().instanceToken
}

internal fun describe(airbridgeInstance: AirbridgeInterface): String {
    return airbridgeInstance.toString()
}
