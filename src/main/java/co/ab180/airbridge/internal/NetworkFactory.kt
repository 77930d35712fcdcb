/*
 * Supplies a SessionStore whose concrete type is DeviceIdentifierCollector; each call builds a new
 * one for the token captured at construction.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.collecting.SessionStore
import co.ab180.airbridge.internal.collecting.DeviceIdentifierCollector

internal class NetworkFactory(private val token: String) : (DebrisScope) -> SessionStore {
    override fun invoke(scope: DebrisScope): SessionStore {
        return DeviceIdentifierCollector(token)
    }
}
