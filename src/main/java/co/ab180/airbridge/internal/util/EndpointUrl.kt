/*
 * Builds HTTPS endpoint URLs on the airbridge.io domain. The host is made from the service name, a
 * dev label in dev builds, and the optional region. A path can then be set before the URL is read
 * with toUrl.
 */
package co.ab180.airbridge.internal.util

import android.net.Uri
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.internal.model.RequestConfig

internal class EndpointUrl(
    host: String,
    config: RequestConfig? = null,
) {
    private var uri: Uri = Uri.Builder().scheme(SCHEME).authority(
        buildHost(
            host,
            if (BuildConfig.IS_DEV) "dev" else null,
            config?.region
        )
    ).build()

    fun withPath(path: String): EndpointUrl {
        // This changes this instance and returns it; a second call replaces the earlier path
        // rather than appending to it.
        uri = uri.buildUpon().path(path).build()
        return this
    }

    fun toUrl(): String {
        return uri.toString()
    }

    companion object {
        private const val SCHEME = "https"
        private const val AIRBRIDGE_DOMAIN = "airbridge.io"

        /**
         * Null or blank pieces are dropped and the domain is appended, so ("api", "dev", "eu")
         * gives "api.dev.eu.airbridge.io" and ("api", null, null) gives "api.airbridge.io".
         */
        fun buildHost(vararg pieces: String?): String {
            return pieces.filterNotNull()
                .filter { it.isNotBlank() }
                .toMutableList()
                .apply { add(AIRBRIDGE_DOMAIN) }
                .joinToString(".")
        }
    }
}
