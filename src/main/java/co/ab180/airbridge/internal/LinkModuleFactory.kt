/*
 * Supplies a UserDataManager: each call builds a new UserDataManagerImpl for the stored token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope

internal class LinkModuleFactory(private val token: String) : (DebrisScope) -> UserDataManager {
    override fun invoke(scope: DebrisScope): UserDataManager {
        return UserDataManagerImpl(token)
    }
}
