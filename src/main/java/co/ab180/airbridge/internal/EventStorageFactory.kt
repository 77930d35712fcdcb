/*
 * Supplies a DeepLinkRepository: each call builds a new DeepLinkRepositoryImpl from the token and
 * the option's name, both fixed when this factory is constructed.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.internal.user.session.DeepLinkRepository
import co.ab180.airbridge.internal.storage.repository.DeepLinkRepositoryImpl

internal class EventStorageFactory(private val token: String, private val option: AirbridgeOption) :
    (DebrisScope) -> DeepLinkRepository {
    override fun invoke(scope: DebrisScope): DeepLinkRepository {
        return DeepLinkRepositoryImpl(token, option.name)
    }
}
