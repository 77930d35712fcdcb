/*
 * Supplies a LinkResolver: each call builds a new LinkResolverImpl for the stored token.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope

internal class DeeplinkFactory(private val token: String) : (DebrisScope) -> LinkResolver {
    override fun invoke(scope: DebrisScope): LinkResolver {
        return LinkResolverImpl(token)
    }
}
