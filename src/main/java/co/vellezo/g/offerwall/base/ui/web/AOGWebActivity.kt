/*
 * An abstract activity that hosts a WebView supplied by a subclass and handles its setup, loading
 * and theming. onCreate picks a light, dark or system theme and limits dark rendering to the
 * page's own dark styling. It then installs a JavaScript bridge, the view and chrome clients, the
 * settings and the cookie policy, and onPostCreate loads the URL from the launch intent. The page
 * callbacks share the webViewSuccess flag to toggle a progress indicator and a subclass-drawn
 * error view, and link handling keeps same-host http(s) links in the WebView while handing other
 * links off.
 */
package co.vellezo.g.offerwall.base.ui.web

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.offerwall.base.AOWebViewClient
import co.vellezo.offerwall.base.FileChooserChromeClient
import co.vellezo.offerwall.base.WebBridge
import co.vellezo.offerwall.base.WebClientFactoryFunction
import co.vellezo.offerwall.base.WebDialogAction
import co.vellezo.offerwall.base.WebDialogInvoker
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.utils.VellezoUriParser

import java.util.regex.Pattern

import net.ixleria.comic.R

import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

abstract class AOGWebActivity : AOGBaseActivity() {
    /**
     * Reset to true on each page start and cleared on error, so a page that finishes after an
     * error keeps the error view showing.
     */
    private var webViewSuccess = true
    /**
     * Read during onCreate here, before a subclass's own onCreate body runs, so it must be
     * obtainable before setContentView has been called.
     */
    abstract val web: WebView

    private fun disableWebViewDarkMode() {
        setTheme(R.style.Vellezo_Global_AppTheme_Web_Light)

        // Each darkening call is guarded by a feature check; on a WebView lacking both features,
        // only the activity theme changes.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // force dark off
            WebSettingsCompat.setForceDark(web.settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(web.settings, false)
        }
    }

    private fun enableWebViewDarkMode() {
        setTheme(R.style.Vellezo_Global_AppTheme_Web_Dark)

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // force dark on
            WebSettingsCompat.setForceDark(web.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(web.settings, true)
        }
    }

    private fun initWebView(web: WebView) {
        setWebView(web)
        setWebViewSettings(web)
        setCookieManager(web)
    }

    private fun isInternal(url: String): Boolean {
        // Internal means an http or https URL whose host equals the launch URL's host, ignoring
        // case; a link with another host or another scheme is external.
        val p = Pattern.compile("^(https?)://.*")
        return p.matcher(url).matches() &&
                Uri.parse(url).host.equals(Uri.parse(intent.getStringExtra(EXTRA_URL) ?: "").host, true)
    }

    fun onPageFinished(url: String) {
        dismissProgress()

        if (webViewSuccess) {
            hideNetworkErrorView()
        }
    }

    fun onPageStarted(url: String) {
        showProgress()
        webViewSuccess = true
    }

    fun onReceivedError() {
        dismissProgress()

        webViewSuccess = false
        showNetworkErrorView()
    }

    fun onShouldOverrideUrlLoading(url: String): Boolean {
        // Returning false lets the WebView load the URL as usual.
        if (url.isEmpty()) {
            return false
        }

        // Internal links are loaded in this WebView and reported as handled; anything else goes to
        // VellezoUriParser, and its result is returned as is.
        return if (isInternal(url)) {
            web.loadUrl(url)
            true
        } else {
            VellezoUriParser.runProcess(this, Uri.parse(url))
        }
    }

    private fun setCookieManager(web: WebView) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(web, true)
    }

    private fun setWebTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // This is only applied from API 29 on. The system theme is used when dark mode is
            // enabled in config and the default night mode is neither forced on nor forced off.
            if (!VellezoGlobalBase.config.useDarkMode) {
                setTheme(R.style.Vellezo_Global_AppTheme_Web_Light)
            } else when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_NO -> setTheme(R.style.Vellezo_Global_AppTheme_Web_Light)
                AppCompatDelegate.MODE_NIGHT_YES -> setTheme(R.style.Vellezo_Global_AppTheme_Web_Dark)
                else -> setTheme(R.style.Vellezo_Global_AppTheme_Web_System)
            }
        }
    }

    private fun setWebView(web: WebView) {
        web.addJavascriptInterface(WebBridge(this, web, WebDialogInvoker(this)), "SharedWeb")
        web.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        web.webViewClient = vellezoOfwWebViewClient
        web.webChromeClient = vellezoOfwWebChromeClient
    }

    private fun setWebViewSettings(web: WebView) {
        // Remote debugging of page contents follows the global debug flag.
        WebView.setWebContentsDebuggingEnabled(VellezoGlobalBase.debugEnable)

        web.settings.let { setting ->
            setting.javaScriptEnabled = true                                                // JavaScript 사용 설정
            setting.domStorageEnabled = true                                                // HTML5, LocalStorage 사용 설정
            setting.databaseEnabled = true
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE        // http, https 혼합 사용
            setting.allowFileAccess = true
            setting.allowContentAccess = true
            setting.allowFileAccessFromFileURLs = false
            setting.allowUniversalAccessFromFileURLs = false
            setting.loadWithOverviewMode = true
            setting.useWideViewPort = true                      // WebView 너비 맞춤
            // Nothing is served from cache, so every load, including a retry, goes to the network.
            setting.cacheMode = WebSettings.LOAD_NO_CACHE
            setting.setSupportMultipleWindows(true)
        }
    }

    fun loadUrl() {
        // Without a URL extra, nothing is loaded.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        web.loadUrl(url)
    }


    /**
     * Both clients are built on first access, which happens in setWebView during onCreate.
     */
    private val vellezoOfwWebViewClient: AOWebViewClient by lazy(WebClientFactoryFunction(this))

    private val vellezoOfwWebChromeClient: FileChooserChromeClient by lazy {
        FileChooserChromeClient(this, WebDialogAction(this))
    }


    abstract fun hideNetworkErrorView()
    abstract fun setTitle(title: String)
    abstract fun showNetworkErrorView()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setWebTheme()

        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            // When force dark is on, only the page's own dark styling is used, not algorithmic
            // darkening.
            WebSettingsCompat.setForceDarkStrategy(web.settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
        }

        initWebView(web)
    }

    override fun onDestroy() {
        super.onDestroy()
        web.destroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Loading waits until onPostCreate so that the subclass's onCreate has set up its views
        // and handlers first.
        loadUrl()
    }

    override fun setDarkMode() {
        super.setDarkMode()
        enableWebViewDarkMode()
    }

    override fun setLightMode() {
        super.setLightMode()
        disableWebViewDarkMode()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
    }
}
