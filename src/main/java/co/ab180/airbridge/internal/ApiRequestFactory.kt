/*
 * Turns a qualifier name and an option into a factory that, given a scope, builds an ApiRequest
 * client from the option's name and token and the HTTP client registered under that qualifier.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.core.common.di.DebrisScope
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException
import co.ab180.airbridge.core.common.di.named
import co.ab180.airbridge.core.common.network.HttpClient
import co.ab180.airbridge.internal.api.ApiClient
import co.ab180.airbridge.internal.api.ApiRequest
import co.ab180.airbridge.internal.util.RequestHeadersFactory

internal fun interface ApiRequestFactory : (DebrisScope) -> ApiClient

internal fun ApiRequestFactory(
    qualifierName: String,
    option: AirbridgeOption,
) = ApiRequestFactory { scope: DebrisScope ->
    ApiRequest(
        sdkKey = qualifierName,
        sdkSignature = option.name,
        secretKey = option.token,
        requestConfig = RequestHeadersFactory.createRequestConfig(option),
        client = scope.get(named(qualifierName)) ?: throw NoBeanDefFoundException("Definition not found : ${HttpClient::class.java.name}"),
    )
}
