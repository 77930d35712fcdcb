/*
 * Builds an https URL whose host joins a subdomain, a dev label on dev builds, an optional
 * HostConfig segment and a fixed base domain.
 */
package co.ab180.airbridge.internal.network

import android.net.Uri
import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.internal.tracking.HostConfig

internal class UrlBuilder(
    subDomain: String,
    config: HostConfig? = null,
) {
    companion object {
        private const val scheme = "https"
        private const val baseDomain = "analytics.example"

        // Joins the non-blank labels and the base domain with dots.
        fun buildHost(vararg values: String?): String {
            return values.filterNotNull().filter { !it.isBlank() }.plus(baseDomain).joinToString(".")
        }
    }

    private var uri: Uri

    init {
        // For example, subDomain "sdk" on a dev build with a null hostSegment gives the host
        // sdk.dev.analytics.example; null or blank labels are left out.
        uri = Uri.Builder().scheme(scheme).authority(
            buildHost(
                subDomain,
                if (BuildConfig.IS_DEV) "dev" else null,
                config?.hostSegment
            )
        ).build()
    }

    fun appendPath(path: String): UrlBuilder {
        // path() replaces the whole path, so repeated calls keep only the last path.
        uri = uri.buildUpon()
            .path(path)
            .build()
        return this
    }

    fun build(): String {
        return uri.toString()
    }
}
