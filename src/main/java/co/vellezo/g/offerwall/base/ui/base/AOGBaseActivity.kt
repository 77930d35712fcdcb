/*
 * Provides the shared base for the offerwall screens: it applies the SDK's locale and night-mode
 * setting to each activity, styles edge-to-edge system bars, and saves session parameters from
 * SessionManager2 into the instance state so they can be put back when the activity is recreated
 * in a new process. Subclasses get hooks for dark or light mode, insets and restoring. The helpers
 * open web, privacy, terms, support, detail and status screens through the injected navigator,
 * gate actions behind login, and show progress and message dialogs.
 */
package co.vellezo.g.offerwall.base.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View

import co.vellezo.g.offerwall.base.AOGNavigator
import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.ui.show.ShowSupportActivity
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.log.AOLogger

import java.util.Locale

import net.ixleria.comic.R

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle

import unnamed.LocaleChangeReceiver
import unnamed.SessionManager2

abstract class AOGBaseActivity : AppCompatActivity(){

    companion object {
        private const val KEY_PID = "pid"
        private const val KEY_PUB_ID = "pubId"
        private const val KEY_STORE = "store"
        private const val KEY_COUNTRY = "country"
        private const val KEY_UID = "uid"
        private const val KEY_N_UID = "nUid"
        private const val KEY_N_ADVERTISING_ID = "nAdvertisingId"
    }

    /**
     * Every screen-opening and dialog helper below goes through this navigator.
     */
    val navigator: AOGNavigator by AOServiceLocatorContext.serviceLocator.inject(AOGNavigator::class, "")

    private val localeChangeReceiver = LocaleChangeReceiver()

    val progress: Dialog by lazy { createProgress() }

    open fun setDarkMode() {}
    open fun setLightMode() {}

    open fun setSystemWindowInset(insets: Insets) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the restore branch can call finish(), so the unregister in onDestroy
        // is paired with it on every path.
        registerReceiver(localeChangeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))

        // Restored in a new process: rebuild the session state from the saved bundle.
        if (savedInstanceState != null && savedInstanceState.getInt(KEY_PID, -1) != Process.myPid()) {

            // A bundle without a saved pid yields -1, which matches no real pid, so it also takes
            // this branch. The subclass hook runs only when the SDK isn't already initialized in
            // this process.
            if (!VellezoGlobalBase.isInitialized) {
                restoredOfferwall(savedInstanceState.getString(KEY_PUB_ID).orEmpty())
            }

            // Still not initialized after the restore attempt: the screen can't be rebuilt.
            if (!VellezoGlobalBase.isInitialized) {
                finish()
                return
            }

            val vellezoGlobalLocale = VellezoGlobalBase.vellezoGlobalLocale
            val activity = this
            // attachBaseContext ran before this while the SDK was still uninitialized, so it left
            // the default locale; the locale is applied here to the existing resources now that
            // restoring has set it.
            val localizedConfiguration = activity.createConfigurationContext(vellezoGlobalLocale.locale).resources.configuration
            @Suppress("DEPRECATION")
            activity.resources.updateConfiguration(localizedConfiguration, activity.resources.displayMetrics)
            SessionManager2.params().locale = vellezoGlobalLocale.localeTag

            // Each saved value replaces a session param only if it was saved non-null; any that
            // are missing keep whatever the restore left.
            savedInstanceState.getString(KEY_STORE)?.let { savedStore ->
                SessionManager2.params().store = savedStore
            }
            savedInstanceState.getString(KEY_COUNTRY)?.let { savedCountry ->
                SessionManager2.params().country = savedCountry
            }

            // For the uid, SessionManager2.prepareUidChange() is called before the new value is
            // assigned.
            savedInstanceState.getString(KEY_UID)?.let { savedUid ->
                SessionManager2.prepareUidChange()
                SessionManager2.params().uid = savedUid
            }

            savedInstanceState.getString(KEY_N_UID)?.let { savedNUid ->
                SessionManager2.params().nUid = savedNUid
            }

            savedInstanceState.getString(KEY_N_ADVERTISING_ID)?.let { savedNAdId ->
                SessionManager2.params().nAdvertisingId = savedNAdId
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // attachBaseContext runs before onCreate, so in a freshly restored process the SDK may not
        // be initialized yet; the context is then attached unchanged.
        if (!VellezoGlobalBase.isInitialized) {
            super.attachBaseContext(newBase)
            return
        }

        // Only forces night mode off, and app-wide. When dark mode is allowed, the existing
        // default night mode is left as it is.
        if(!VellezoGlobalBase.config.useDarkMode){
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.attachBaseContext(newBase.createConfigurationContext(VellezoGlobalBase.vellezoGlobalLocale.locale))
    }

    /**
     * The inner call passes a Configuration, so it resolves to Context's own
     * createConfigurationContext instead of recursing into this extension.
     */
    private fun Context.createConfigurationContext(locale: Locale): Context {
        val configuration = resources.configuration.apply {
            setLocale(locale)
        }

        return createConfigurationContext(configuration)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the subclass's onCreate, so its views exist by the time the mode hooks, bar
        // styling and inset listener are applied.
        applyDarkModeSettings()
        setSystemBarAndNavigationColor()
        setSystemBarOrCutOutInset()
    }

    private fun applyCurrentUiMode() {
        // A null resources or configuration also falls through to the light branch.
        when (resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> setDarkMode()
            else -> setLightMode() // if UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED
        }
    }

    private fun applyDarkModeSettings() {
        val mode = AppCompatDelegate.getDefaultNightMode()
        // Any other default, such as following the system, defers to the night bits of the current
        // configuration.
        when (mode) {
            1 -> setLightMode() // night mode off
            2 -> setDarkMode() // night mode on
            else -> applyCurrentUiMode()
        }
    }

    private fun setSystemBarAndNavigationColor() {
        val statusBarColor = getColor(R.color.aog_color_status_bar)
        val navigationBarColor = getColor(R.color.aog_color_navigation_bar)

        // Passing the same color as both the light and the dark scrim keeps each bar the same
        // color in either mode.
        val statusBarColors = SystemBarStyle.auto(statusBarColor, statusBarColor)
        val navigationBarColors = SystemBarStyle.auto(navigationBarColor, navigationBarColor)

        // Picks the system bars controller for the device's API level, applies both styles with
        // the same dark-mode check on the decor view's resources, and sets the cutout mode.
        enableEdgeToEdge(statusBarColors, navigationBarColors)
    }

    /**
     * Forwards the root view's insets for the type mask 655 to [setSystemWindowInset]
     * and consumes them.
     */
    private fun setSystemBarOrCutOutInset() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(android.R.id.content)!!) { _, insets ->
            val systemInsets = insets.getInsets(655)
            setSystemWindowInset(systemInsets)
            // Consuming stops the insets from reaching child views, so a subclass must apply them
            // itself in setSystemWindowInset.
            WindowInsetsCompat.CONSUMED
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pid lets onCreate tell a recreation in the same process from one in a new process,
        // where the params below must be put back.
        outState.putInt(KEY_PID, Process.myPid())
        outState.putString(KEY_STORE, SessionManager2.params().store)
        outState.putString(KEY_PUB_ID, SessionManager2.params().pubId)
        outState.putString(KEY_COUNTRY, SessionManager2.params().country)
        outState.putString(KEY_UID, SessionManager2.params().uid)
        outState.putString(KEY_N_UID, SessionManager2.params().nUid)
        outState.putString(KEY_N_ADVERTISING_ID, SessionManager2.params().nAdvertisingId)
    }


    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(localeChangeReceiver)
    }

    /**
     * Called from onCreate only during a new-process restore with the SDK uninitialized, and given
     * the saved pubId. An override must initialize VellezoGlobalBase, or the activity finishes.
     */
    open fun restoredOfferwall(pubId : String) {
        // do nothing
    }

    fun showWebView(url: String, title: String) {
        startActivity(navigator.getWebViewIntent(url, title))
    }

    fun showPrivacyPolicy() {
        startActivity(
            navigator.getPrivacyIntent(
                this,
                Uri.parse(SessionManager2.serverConfig.privacyUrl).buildUpon().run {
                    // appendCommonParams must return the builder, because run hands its result on
                    // to build().
                    SessionManager2.appendCommonParams(this)
                }.build().toString()
            )
        )
    }

    fun showTerms() {
        startActivity(
            navigator.getTermsIntent(
                this,
                Uri.parse(SessionManager2.serverConfig.termsUrl).buildUpon().run {
                    SessionManager2.appendCommonParams(this)
                }.build().toString()
            )
        )
    }

    fun requireLogin(action: () -> Unit) {
        // Runs the action at once when a uid is set. Otherwise the action is parked in the single
        // loginSuccessListener slot, replacing any earlier pending action, and login is requested.
        // If no login listener is set, nothing further happens here.
        if (VellezoGlobalBase.uid != null) {
            action.invoke()
            return
        }
        VellezoGlobalBase.loginSuccessListener = action
        VellezoGlobalBase.vellezoGlobalLoginListener?.requestLogin(this)
    }

    fun showSupport(fromCampaignId: Long? = null, fromAdId: Long? = null, tab: String? = null) {
        requireLogin {
            val intent = Intent(this, ShowSupportActivity::class.java)
            // The ids are nullable Longs, so they are put as boxed values and may be null; tab may
            // be null too.
            intent.putExtra("tabSlug", tab)
            intent.putExtra("campaignId", fromCampaignId)
            intent.putExtra("adId", fromAdId)
            startActivity(intent)
        }
    }

    fun showDetail(
        pubAd: AOGPubAd,
        from: String,
        isStatus: Boolean = false,
        isDot: Boolean = false,
    ) {
        startActivity(navigator.getDetailIntent(pubAd, from, isStatus, isDot))
    }

    fun showStatus() {
        requireLogin {
            startActivity(navigator.getStatusIntent())
        }
    }



    /**
     * Called by the lazy progress property, so an override takes effect on the first show or
     * dismiss.
     */
    open fun createProgress(): Dialog = navigator.createProgress(this)

    fun showProgress() {
        // Together these guards keep the dialog off a window that is going away, and the isShowing
        // check turns repeated calls into no-ops.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (isFinishing) return
        if (progress.isShowing) return
        progress.show()
    }

    fun dismissProgress() {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (isFinishing) return
        // Reading progress here creates the dialog even if it was never shown.
        if (progress.isShowing) progress.dismiss()
    }

    /**
     * showDialog builds its dialog through this method, so an override changes every dialog shown
     * that way, including the fragment's.
     */
    open fun getDialog(
        context: Context,
        message: String,
        positiveButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = false
    ): Dialog {
        return navigator.getDialog(
            context,
            message,
            positiveButtonText,
            positiveListener,
            negativeButtonText,
            negativeListener,
            isCancelable
        )
    }

    open fun showDialog(
        message: String,
        positiveButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeButtonText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        isCancelable: Boolean = false
    ): Dialog {
        return getDialog(
            this,
            message,
            positiveButtonText,
            positiveListener,
            negativeButtonText,
            negativeListener,
            isCancelable
        ).apply {
            // The dialog is returned whether or not it was shown, so callers get an unshown dialog
            // when the activity is destroyed or finishing.
            if (this@AOGBaseActivity.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                AOLogger.w("activity is Lifecycle destroyed")
                return@apply
            }
            if (this@AOGBaseActivity.isFinishing) {
                AOLogger.w("activity is isFinishing")
                return@apply
            }
            show()
        }
    }
}
