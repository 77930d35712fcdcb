/*
 * Supplies a new NativeHttpClient on every invocation; the scope argument is ignored, so nothing
 * is resolved from it.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.core.common.network.HttpClient
import co.ab180.airbridge.core.common.network.NativeHttpClient

internal object HttpClientFactory : (DebrisScope) -> HttpClient {
    override fun invoke(scope: DebrisScope): HttpClient {
        return NativeHttpClient()
    }
}
