/*
 * Turns URIs into Android Intents and optionally starts them. process sends vellezo-scheme URIs to
 * processVellezoScheme, which handles offerwall screens, the ad privacy settings page and browser
 * links. All other schemes go to processOtherScheme, which handles intent, market, mailto and tel
 * URIs or makes a view intent with merged query parameters. runProcess builds the intent, starts
 * it, and on ActivityNotFoundException can open a market details page for the intent's package.
 * runAction handles vellezo pubapp and support URIs directly on an AOGBaseActivity, without
 * building an intent.
 */
package co.vellezo.g.offerwall.base.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.g.offerwall.base.ext.hostAndPath
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.log.AOLogger
import java.net.URISyntaxException
import java.util.regex.Pattern

object VellezoUriParser {

    private const val PREFIX_SCHEME = "vellezo"

    // scheme : vellezo
    private const val HOST_OFFERWALL = "offerwall"
    private const val HOST_EXTERNAL = "external"
    private const val HOST_INAPPBROWSER = "web"
    private const val HOST_PUB_APP = "pubapp"

    private const val INTENT_SCHEME = "intent"
    private const val MARKET_SCHEME = "market"

    private const val MAILTO_SCHEME = "mailto"

    private const val TEL_SCHEME = "tel"

    private const val KEY_URL = "url"
    private const val KEY_TITLE = "title"
    private const val KEY_AD_ID = "ad_id"
    private const val KEY_TAB_SLUG = "tab_slug"

    private const val TAB_TAG_FALLBACK_VALUE = "all"

    /**
     * Used with matches(), so the whole path must fit: "/pub_ads/42" captures "42", while
     * "/pub_ads/42/x" does not match.
     */
    private const val OFFERWALL_DETAIL_PATH_PATTERN = "/pub_ads/(\\w+)"
    /**
     * The "s?" is optional and the group follows it directly, so "/pub_ads" matches ("s" is the
     * group), and so does "/pub_adsall". A path containing a slash after pub_ad does not match.
     */
    private const val OFFERWALL_TAB_TAG_PATH_PATTERN = "/pub_ads?(\\w+)"

    private val navigator: AOGNavigator by AOServiceLocatorContext.serviceLocator.inject()

    private fun getAdsPrivacyIntent(): Intent {
        return Intent("com.google.android.gms.settings.ADS_PRIVACY")
    }

    /**
     * Returns group 0 (the whole match) and then each capture group of the first find. Groups that
     * did not take part are skipped, so indexes can shift. The list is empty when nothing is
     * found. For "/pub_ads/42" the result is ["/pub_ads/42", "42"], which is why index 1 is read
     * below.
     */
    private fun match(input: String, regex: String): List<String> {
        val p = Pattern.compile(regex)
        val m = p.matcher(input)
        val patternGroup = mutableListOf<String>()

        if (m.find()) {
            (0..m.groupCount()).forEach {
                m.group(it)?.run { patternGroup.add(this) }
            }
        }
        return patternGroup
    }

    @JvmStatic
    @JvmOverloads
    fun process(context: Context, uri: Uri, extraParams: Map<String, String>? = null): Intent? {
        return if (PREFIX_SCHEME.equals(uri.scheme, true)) {
            return processVellezoScheme(context, uri)
        } else {
            processOtherScheme(uri, extraParams)
        }
    }

    /**
     * Hosts are checked in order: offerwall, external, web. A known host with an unmatched path
     * falls through to null.
     */
    private fun processVellezoScheme(context: Context, uri: Uri): Intent? {
        if (HOST_OFFERWALL.equals(uri.host, true)) {
            val path = uri.path ?: return null

            // offerwall pub_ads detail
            if (path.matches(OFFERWALL_DETAIL_PATH_PATTERN.toRegex())) {
                // A capture with letters or underscores makes toLong throw NumberFormatException,
                // and values beyond Int range are truncated by toInt.
                val paramAdId = match(path, OFFERWALL_DETAIL_PATH_PATTERN)[1].toLong()
                return AOGShowActivity.getIntent(context, paramAdId.toInt())
            }

            // offerwall pub_ads tab
            if (path.matches(OFFERWALL_TAB_TAG_PATH_PATTERN.toRegex())) {
                // With no tab_slug query parameter, the slug becomes "all".
                val paramTabTag = uri.getQueryParameter(KEY_TAB_SLUG) ?: TAB_TAG_FALLBACK_VALUE
                return AOGShowActivity.getIntent(context, tabSlug = paramTabTag).apply {
                    // Assigning flags replaces any flags the intent already had. NEW_TASK allows a
                    // start from a non-activity context, and CLEAR_TOP with SINGLE_TOP reuses an
                    // existing instance.
                    flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
                }
            }
        }

        if (HOST_EXTERNAL.equals(uri.host, true)) {
            when {
                // This is a prefix test, so deeper paths under /settings/ads_privacy also open the
                // settings intent. A null path becomes empty and does not match.
                uri.path.orEmpty().startsWith("/settings/ads_privacy") -> {
                    return getAdsPrivacyIntent()
                }

                else -> Unit
            }
        }

        if (HOST_INAPPBROWSER.equals(uri.host, true)) {
            // Without a url parameter, every path under this host returns null.
            val intentUrl = uri.getQueryParameter(KEY_URL) ?: return null
            val intentTitle = uri.getQueryParameter(KEY_TITLE)

            when (uri.path) {
                "/open" -> {
                    return navigator.getWebViewIntent(intentUrl, intentTitle ?: "")
                }

                "/open_external" -> {
                    // The url is parsed as given, and any scheme it carries is handed to
                    // ACTION_VIEW.
                    return Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))
                }

                else -> Unit
            }
        }
        return null
    }

    /**
     * Scheme matching here is case-sensitive, unlike the vellezo check.
     */
    private fun processOtherScheme(uri: Uri, extraParams: Map<String, String>? = null): Intent? {
        when (uri.scheme) {
            INTENT_SCHEME -> {
                // component and selector are cleared, so the intent resolves by its action, data,
                // categories and package instead of a named class or selector.
                return Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                    component = null
                    selector = null
                }
            }

            MARKET_SCHEME -> {
                return Intent(Intent.ACTION_VIEW, uri)
            }

            MAILTO_SCHEME -> {
                return Intent(Intent.ACTION_SENDTO, uri)
            }

            TEL_SCHEME -> {
                return Intent(Intent.ACTION_DIAL, uri)
            }

            else -> Unit
        }

        // Any other scheme, such as https, becomes an ACTION_VIEW of the URI. Its query is
        // rewritten only when extraParams is non-null.
        val builder = uri.buildUpon()
        // 사전에 전달 받은 Query Parameter 설정
        // URL 내에 쿼리 파라미터가 있을 경우 key는 중복 불가, 단 extraParams 만 사용
        extraParams?.let { params ->
            builder.clearQuery()
            // Existing keys keep their order, and extraParams values win. For "?a=1&b=2" with
            // {b=9, c=3} the result is "?a=1&b=9&c=3". getQueryParameter keeps only the first
            // value, so a repeated key ends up once.
            uri.queryParameterNames.forEach { key ->
                if (params.containsKey(key)) {
                    builder.appendQueryParameter(key, params[key])
                } else {
                    builder.appendQueryParameter(key, uri.getQueryParameter(key))
                }
            }
            params.filterKeys { it !in uri.queryParameterNames }.forEach { (key, value) ->
                builder.appendQueryParameter(key, value)
            }
        }

        return Intent(Intent.ACTION_VIEW, builder.build())
    }

    @JvmStatic
    fun runAction(context: Context, uri: Uri): Boolean {
        val activity = context as? AOGBaseActivity ?: return false

        if (PREFIX_SCHEME.equals(uri.scheme, ignoreCase = true)) {
            if (HOST_PUB_APP.equals(uri.host, ignoreCase = true)) {
                val page = AOGWebPage.entries.find { it.path == uri.path } ?: return false
                navigator.webPageInvoke(context, page)
                return true
            } else if (uri.hostAndPath() == "support") {
                activity.showSupport()
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun runProcess(
        context: Context,
        uri: Uri,
        extraParams: Map<String, String>? = null,
        isMarket: Boolean = true,
    ): Boolean {
        val intent = try {
            process(context, uri, extraParams)
        } catch (e: URISyntaxException) {
            AOLogger.e("runProcess URISyntaxException : " + e.message)
            null
        }
        intent?.run {
            try {
                context.startActivity(this)
                return true
            } catch (e: URISyntaxException) {
                AOLogger.e("runProcess URISyntaxException : " + e.message)
            } catch (e: ActivityNotFoundException) {
                // With isMarket false, a missing handler simply returns false.
                if (!isMarket) {
                    return false
                }
                try {
                    // 마켓 실행 할 수 있는 package name 있다면
                    if (getPackage().isNullOrEmpty().not()) {
                        val marketLaunch = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${getPackage()}")
                        )
                        marketLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(marketLaunch)

                        return true
                    }
                } catch (e: Exception) {
                    AOLogger.e("runProcess Exception : " + e.message)
                }
            }
        }
        return false
    }
}
