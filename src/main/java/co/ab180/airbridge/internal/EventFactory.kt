/*
 * Supplies a UserSession: each call builds a new UserSessionImpl for the stored token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope

internal class EventFactory(private val token: String) : (DebrisScope) -> UserSession {
    override fun invoke(scope: DebrisScope): UserSession {
        return UserSessionImpl(token)
    }
}
