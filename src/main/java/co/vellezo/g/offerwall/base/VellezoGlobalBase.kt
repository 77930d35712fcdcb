/*
 * Singleton entry point for the offerwall SDK. initialize sets up the service locator and
 * SessionManager2 and keeps the application context, and after that showOfferwall and showSupport
 * launch their activities from that context. Most properties hold no state of their own but read
 * and write SessionManager2's settings, so they share one store with the rest of the SDK.
 * isInitialized is true only while a context is held, and before that the launch paths report an
 * error and return without starting anything. Setting uid acts as the login signal: it resets the
 * session and fires the pending loginSuccessListener once.
 */
package co.vellezo.g.offerwall.base

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity
import co.vellezo.g.offerwall.base.ui.show.ShowSupportActivity
import co.vellezo.g.offerwall.model.VellezoGlobalServer
import co.vellezo.g.offerwall.model.entity.AOGRegion
import co.vellezo.offerwall.common.di.AOModule
import co.vellezo.offerwall.common.di.startAOServiceLocator
import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.base.ServiceLocatorInit
import co.vellezo.offerwall.core.PreferencesHolder
import co.vellezo.offerwall.core.PubAdConverter
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Locale
import unnamed.AOGLocale
import unnamed.AppForegroundObserver
import unnamed.CastErrorReporter
import unnamed.ParamChecker
import unnamed.SessionManager2

object VellezoGlobalBase {
    /**
     * One-shot callback: the uid setter runs it when a non-null uid is assigned and then clears
     * it, so each registration fires at most once.
     */
    internal var loginSuccessListener: (() -> Unit)? = null

    var vellezoGlobalLoginListener: VellezoGlobalLoginListener? = null

    /**
     * Backed by SessionManager2.server, and the object keeps no copy of its own.
     */
    var vellezoGlobalServer: VellezoGlobalServer
        get() {
            return SessionManager2.server
        }
        set(value) {
            SessionManager2.server = value
        }

    var config: VellezoGlobalConfig = VellezoGlobalConfig()

    /**
     * Starts empty and is filled by initialize; isInitialized depends on this reference still
     * resolving.
     */
    private var applicationContext = WeakReference<Context?>(null)
    /**
     * Setting this turns the info, trace, warn and error AOLogger levels on or off together, and
     * they cannot be chosen separately here.
     */
    var debugEnable: Boolean = false
        set(value) {
            field = value
            AOLogger.useInfoLog = debugEnable
            AOLogger.useTraceLog = debugEnable
            AOLogger.useWarnLog = debugEnable
            AOLogger.useErrorLog = debugEnable
        }

    var targetRegion: AOGRegion?
        get() {
            return SessionManager2.settings().targetRegion
        }
        set(inTargetRegion) {
            SessionManager2.settings().targetRegion = inTargetRegion
        }
    var tutorialShown: Boolean
        get() {
            return SessionManager2.settings().tutorialShown
        }
        set(value) {
            SessionManager2.settings().tutorialShown = value
        }
    var uid: String?
        get() {
            return SessionManager2.settings().uid
        }
        set(value) {
            // The session is reset before the new uid is stored, even when the value is unchanged
            // or null. The check below then reads the just-stored value back through the getter.
            SessionManager2.reset()
            SessionManager2.settings().uid = value
            uid?.also {
                loginSuccessListener?.invoke()
                loginSuccessListener = null
            }
        }

    var isTester: Boolean
        get() = SessionManager2.settings().isTester
        set(value) {
            SessionManager2.settings().isTester = value
        }

    internal val vellezoGlobalLocale: AOGLocale
        get() {
            // A stored language takes priority and is matched against localeCode ignoring case. An
            // unknown stored value falls back to EN, not to the device language.
            val lastLanguage = SessionManager2.settings().lastLanguage
            return if (lastLanguage != null) {
                AOGLocale.values().find { locale ->
                    locale.localeCode.equals(lastLanguage, ignoreCase = true)
                } ?: AOGLocale.EN
            } else {
                // Without a stored language, the device default decides and is matched against
                // languageCode instead. When the device language equals ZH_HANT's language code,
                // the script must contain Hant, or else the result becomes EN, so a Hans or empty
                // script yields EN.
                val language = Locale.getDefault().language
                val locale = if (language.equals(AOGLocale.ZH_HANT.languageCode)) {
                    if (Locale.getDefault().script.contains("Hant", ignoreCase = true)) {
                        AOGLocale.ZH_HANT.languageCode
                    } else {
                        AOGLocale.EN.languageCode
                    }
                } else {
                    language
                }

                AOGLocale.values().find { localeCode ->
                    localeCode.languageCode.equals(locale, ignoreCase = true)
                } ?: AOGLocale.EN

            }
        }

    internal val isInitialized: Boolean
        get() = getContext() != null

    private fun getContext(): Context? {
        return applicationContext.get()
    }

    private fun initParameters(
        language: String? = null,
        country: String? = null,
        store: String? = null
    ) {
        // Null arguments overwrite earlier values. The locale is computed last because
        // vellezoGlobalLocale reads the lastLanguage just stored.
        SessionManager2.settings().lastLanguage = language
        SessionManager2.settings().country = country
        SessionManager2.settings().store = store
        SessionManager2.settings().locale = vellezoGlobalLocale.localeCode
    }

    /**
     * Both the locale line and the country line are derived from vellezoGlobalLocale, which
     * showOfferwall has just updated through initParameters.
     */
    private fun displayCurrentInfo() {
        val info =
            "Display current info\n════════════════════════════════════════════════════════════════\n" +
                    "  user_id: $uid\n" +
                    "  locale: ${vellezoGlobalLocale.localeCode}\n" +
                    "  country: ${vellezoGlobalLocale.name}\n" +
                    "════════════════════════════════════════════════════════════════\n"
        AOLogger.i(info)
    }

    private fun showOfferwallInternal(
        campaignId: Int? = null,
        keepParent: Boolean = true,
        tabSlug: String? = null
    ) {
        // If initialize has not yet stored a context, the error is reported and no activity is
        // started.
        val context = getContext()
        if (context == null) {
            CastErrorReporter.reportError("VellezoGlobalBase is not initialized")
            return
        }

        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // from it. CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity and
        // removes any activities above it instead of stacking another copy.
        val intent = AOGShowActivity.getIntent(context, campaignId, keepParent, tabSlug)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            )
        context.startActivity(intent)
    }

    /**
     * 앱을 초기화합니다. Offerwall을 실행하기 전에 한 번만 실행해주세요
     */
    fun initialize(context: Context, pubId: String, moduleSdkVersion: String, navigatorModule: AOModule) {
        // Once a context is held, later calls are logged and ignored, so any pubId or module
        // values they pass do not replace the first ones.
        if (isInitialized) {
            AOLogger.i("VellezoGlobalBase is already initialized")
            return
        }

        val appContext = context.applicationContext
        startAOServiceLocator(ServiceLocatorInit(appContext, navigatorModule))

        // Locking on SessionManager2 keeps its init and the two settings writes together relative
        // to any other code that synchronizes on the same object.
        synchronized(SessionManager2) {
            SessionManager2.init(context)
            SessionManager2.settings().pubId = pubId
            SessionManager2.settings().moduleSdkVer = moduleSdkVersion

            // Drop the "uid" entry from the shared preferences
            PreferencesHolder.sharedPreferences?.getString("uid", null)?.run {
                PreferencesHolder.sharedPreferences?.edit()?.remove("uid")?.apply()
            }
        }

        if (this.applicationContext.get() == null) {
            this.applicationContext = WeakReference(appContext)
        }

        // The foreground observer is registered once per successful initialize.
        // Lifecycle.addObserver must run on the main thread, so initialize has to be called there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppForegroundObserver())
    }

    /**
     * 오퍼월을 실행합니다.
     * Offerwall 첫 화면에 보여질 국가와 언어를 설정합니다.
     *
     * @param language 선택사항
     * @param country 선택사항
     * @param store 선택사항
     * 게임을 Distribution 하고 있는 마켓 명을 입력해주세요
     * @param campaignId 선택사항
     * 특정 캠페인 ID를 고정해서 보여 주고 싶을 때 사용합니다.
     * @param keepParent 선택사항
     * @param tabSlug 선택사항
     * 특정 탭 ID를 고정해서 보여 주고 싶을 때 사용합니다.
     *
     */
    fun showOfferwall(
        language: String? = null,
        country: String? = null,
        store: String? = null,
        campaignId: Int? = null,
        keepParent: Boolean = true,
        tabSlug: String? = null
    ) {
        // Each call stores the parameters, then clears the session and the ad cache and starts a new
        // session before launching.
        initParameters(language, country, store)

        SessionManager2.reset()
        PubAdConverter.cache.clear()
        SessionManager2.settings().createSession()

        displayCurrentInfo()
        showOfferwallInternal(campaignId, keepParent, tabSlug)
    }

    fun showSupport(language: String?, country: String?, store: String?, tab: String? = null) {
        // The parameters are checked and then stored even when the SDK is not initialized and the
        // launch below is abandoned.
        ParamChecker.checkParams(language, country, store)
        initParameters(language, country, store)

        val context = getContext()
        if (context == null) {
            CastErrorReporter.reportError("VellezoGlobalBase is not initialized")
            return
        }

        // The null casts select the Serializable overload of putExtra, so campaignId and adId are
        // present as keys but hold null values.
        val intent = Intent(context, ShowSupportActivity::class.java)
            .putExtra("tabSlug", tab)
            .putExtra("campaignId", null as Serializable?)
            .putExtra("adId", null as Serializable?)
            .setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            )

        context.startActivity(intent)
    }

    /**
     * 로컬 Cache에 저장된 모든 udid 값들을 삭제합니다.
     */
    fun clearData() {
        // uid is cleared on the settings directly rather than through the uid setter, so a pending
        // loginSuccessListener stays registered. clearLocalCache then resets the session a second
        // time and empties the ad cache.
        SessionManager2.reset()
        SessionManager2.settings().uid = null
        targetRegion = null
        clearLocalCache()
    }

    /**
     * Clears completions, ad history and participation info, but keeps the rest of
     * pubAdsRepository and the session itself.
     */
    internal fun clearBackgroundCache() {
        SessionManager2.completesRepository.clear()
        SessionManager2.pubAdHistoryRepository.clear()
        SessionManager2.pubAdsRepository.clearParticipateInfo()
    }

    internal fun clearLocalCache() {
        SessionManager2.reset()
        PubAdConverter.cache.clear()
    }
}
