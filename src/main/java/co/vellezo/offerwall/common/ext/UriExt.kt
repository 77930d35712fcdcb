/*
 * Turns a Uri into an Intent chosen by its scheme: intent URIs are parsed, mailto sends, tel
 * dials, and market or any other scheme views.
 */
package co.vellezo.offerwall.common.ext

import android.content.Intent
import android.net.Uri

import java.net.URISyntaxException

private const val INTENT_SCHEME = "intent"

private const val MAILTO_SCHEME = "mailto"
private const val MARKET_SCHEME = "market"
private const val TEL_SCHEME = "tel"

@Throws(URISyntaxException::class)
fun Uri.aoToIntentByScheme(): Intent {
    return when (scheme) {
        // A malformed intent URI makes parseUri throw URISyntaxException, which callers must
        // catch.
        INTENT_SCHEME -> Intent.parseUri(toString(), Intent.URI_INTENT_SCHEME)
        MAILTO_SCHEME -> Intent(Intent.ACTION_SENDTO, this)
        MARKET_SCHEME -> Intent(Intent.ACTION_VIEW, this)
        TEL_SCHEME -> Intent(Intent.ACTION_DIAL, this)
        else -> Intent(Intent.ACTION_VIEW, this)
    }
}
