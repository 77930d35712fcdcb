/*
 * Calls the attribution server's v4 app API through the injected HttpClient. Every endpoint goes
 * through call, which builds the URL from baseUrl, the SDK signature and the path, and adds the
 * token and instance headers. call runs on Dispatchers.IO and turns any unsuccessful response into
 * an IOException. Each endpoint then transforms the reply into its result type. baseUrl is
 * resolved once, from the app's airbridge_server_url string resource or else the default host.
 */
package co.ab180.airbridge.internal.api

import android.content.Context
import co.ab180.airbridge.core.common.di.DebrisComponent
import co.ab180.airbridge.core.common.extension.transform
import co.ab180.airbridge.core.common.extension.transformToMap
import co.ab180.airbridge.core.common.network.HttpClient
import co.ab180.airbridge.core.common.network.Response
import co.ab180.airbridge.core.common.parser.Parser
import co.ab180.airbridge.core.common.parser.json.JSONFrom
import co.ab180.airbridge.internal.model.RequestConfig
import co.ab180.airbridge.internal.network.body.EventChunk
import co.ab180.airbridge.internal.network.body.ReportChunk
import co.ab180.airbridge.internal.network.model.DeferredDeeplinkPriority
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.model.ReportType
import co.ab180.airbridge.internal.network.response.DeferredDeeplinkResult
import co.ab180.airbridge.internal.network.response.GeneratedTrackingLinkInfo
import co.ab180.airbridge.internal.network.response.GeneratedTrackingLinkResult
import co.ab180.airbridge.internal.network.response.TrackingLinkResult
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The attribution server's API, as one SDK instance calls it. */
internal interface ApiClient : NetworkApi {
    /** The server's address, where its tracking links also point. */
    val baseUrl: String
}

/**
 * Calls the attribution server. Its address is the app's string resource `airbridge_server_url`,
 * so an app (or its test) decides where the SDK's requests go.
 */
internal class ApiRequest(
    private val sdkKey: String,
    private val sdkSignature: String,
    private val secretKey: String,
    private val requestConfig: RequestConfig,
    private val client: HttpClient,
) : ApiClient {
    private val context by DebrisComponent.inject(Context::class.java)

    override val baseUrl: String by lazy {
        // getIdentifier returns 0 for a missing resource, which selects the default host; a
        // trailing slash is trimmed so paths can be appended without doubling it.
        context.resources.getIdentifier("airbridge_server_url", "string", context.packageName)
            .takeIf { it != 0 }?.let { context.getString(it) }?.trimEnd('/')
            ?: "https://sdk-api.airbridge.io"
    }

    /**
     * A path such as /events?timestamp=5 is appended after /api/v4/apps/ and the signature.
     */
    private fun url(path: String) = "$baseUrl/api/v4/apps/$sdkSignature$path"

    private suspend fun call(method: String, path: String, body: JSONObject? = null): Response =
        withContext(Dispatchers.IO) {
            // A body is sent only when given, as JSON text; the IOException names the status and
            // URL, so callers using runCatching see HTTP errors as failures.
            client.request(
                method,
                url(path),
                mapOf("Authorization" to "AIRBRIDGE-SDK-TOKEN $secretKey", "X-Airbridge-Instance" to sdkKey),
                body?.toString()
            ).also { if (!it.isSuccessful) throw IOException("HTTP ${it.code} from ${url(path)}") }
        }

    override suspend fun sendEvents(timestamp: Long, chunk: EventChunk): Response =
        call("POST", "/events?timestamp=$timestamp", Parser.toJsonObject(chunk))

    override suspend fun sendReport(type: ReportType, timestamp: Long, chunk: ReportChunk): Response =
        call("POST", "${type.path}?timestamp=$timestamp", Parser.toJsonObject(chunk))

    /**
     * url here is a path appended to the API prefix, not a full address; the body is the
     * identifiers map plus sdkIdentifierHash.
     */
    override suspend fun requestDeferredDeeplink(url: String, deviceInfo: DeviceInfo): DeferredDeeplinkResult =
        call("POST", url, JSONFrom.fromMap(deviceInfo.identifiers.orEmpty() + ("sdkIdentifierHash" to deviceInfo.sdkIdentifierHash))).transform()

    override suspend fun fetchTrackingLinkParams(appName: String, trackingLink: String, timeoutInMilliseconds: Int): Map<String, String>? =
        call("GET", "/tracking-links/params?url=${encode(trackingLink)}").transformToMap()

    override suspend fun fetchTrackingLink(url: String, key: String): TrackingLinkResult? =
        call("GET", "/tracking-links?url=${encode(url)}&key=${encode(key)}").transform()

    override suspend fun createTrackingLink(appName: String, params: Map<String, Any>): GeneratedTrackingLinkInfo =
        call("POST", "/tracking-links", JSONFrom.fromMap(params)).transform<GeneratedTrackingLinkResult>().data

    /**
     * Returns the reply's appName entry, or null when the reply lacks it.
     */
    override suspend fun fetchDeeplinkKey(priority: DeferredDeeplinkPriority): String? =
        call("POST", "/deferred-deeplinks/key", Parser.toJsonObject(priority)).transformToMap()["appName"]

    /**
     * The suffix is joined to baseUrl to form the full tracking link, which is then looked up like
     * any other.
     */
    override suspend fun getTrackingLinkBySuffix(suffix: String): TrackingLinkResult? =
        getTrackingLink("$baseUrl/$suffix")

    override suspend fun getTrackingLink(airbridgeTrackingLink: String): TrackingLinkResult? =
        call("GET", "/tracking-links?url=${encode(airbridgeTrackingLink)}").transform()

    /**
     * Values are URL-encoded as UTF-8 so a link's own ? and & characters don't split the outer
     * query.
     */
    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
