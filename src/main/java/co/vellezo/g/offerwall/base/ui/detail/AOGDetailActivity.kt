/*
 * Abstract detail screen for one ad. It subscribes to the view model's LiveData and hands each
 * value to a handler object built around this activity. setPubAd then spreads an ad across
 * abstract setters that a subclass implements. Subscriptions are registered in onCreate only once
 * the SDK reports it is initialized. Each resume after the first reloads the ad unless
 * isNetworkDisabled is set.
 */
package co.vellezo.g.offerwall.base.ui.detail

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.VellezoGlobalBase
import co.vellezo.g.offerwall.base.ui.base.AOGBaseActivity
import co.vellezo.g.offerwall.base.utils.VellezoUriParser
import co.vellezo.g.offerwall.model.entity.AOGEvent
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import co.vellezo.offerwall.common.ext.aoCommaSeparated
import kotlinx.coroutines.launch
import co.vellezo.offerwall.base.AdDetailViewModel
import co.vellezo.offerwall.base.DetailParticipateAction
import co.vellezo.offerwall.base.DetailSupportAction
import co.vellezo.offerwall.base.ErrorMessageLambda
import co.vellezo.offerwall.base.EventObserver
import co.vellezo.offerwall.base.LandingRef
import co.vellezo.offerwall.base.NetworkErrorHideLambda
import co.vellezo.offerwall.base.NetworkErrorShowLambda
import co.vellezo.offerwall.base.ProgressVisibilityLambda
import co.vellezo.offerwall.base.SetNavigationTitleRef
import co.vellezo.offerwall.base.SetPubAdLambda
import co.vellezo.offerwall.base.SetPubAppAssetsRef
import co.vellezo.offerwall.base.ShowDialogLambda
import co.vellezo.offerwall.base.ValueHolder
import co.vellezo.offerwall.base.ViewModelFactory
import co.vellezo.offerwall.base.observeValue

abstract class AOGDetailActivity : AOGBaseActivity() {
    /**
     * The factory hands the repositories and the intent's extras (as saved state) to the view model.
     */
    val vm: AdDetailViewModel by viewModels { ViewModelFactory() }
    /**
     * Read lazily from the launching intent and false when the extra is absent; setPubAd reads
     * vm.isStatus instead.
     */
    val isStatus by lazy { intent.getBooleanExtra(EXTRA_IS_STATUS, false) }
    val isDot by lazy { intent.getBooleanExtra(EXTRA_IS_DOT, false) }

    /**
     * Called once from onCreate with this activity as lifecycle owner, so callbacks pause and
     * resume with the activity's lifecycle.
     */
    private fun observe() {
        vm.detail.observeValue(this, SetNavigationTitleRef(this))
        vm.history.observeValue(this, SetPubAdLambda(this))
        vm.assetsLiveData.observeValue(this, SetPubAppAssetsRef(this))
        vm.landingUrlLiveData.observeValue(this, LandingRef(this))
        // impressionResult and errorMessage both reach the same ErrorMessageLambda, so impression
        // failures and other errors show the same way.
        vm.impressionResult.observe(this, EventObserver(ErrorMessageLambda(this)))
        vm.tabResult.observe(this, EventObserver(DetailParticipateAction(this)))
        vm.errorMessage.observe(this, EventObserver(ErrorMessageLambda(this)))
        vm.showSupport.observe(this, EventObserver(DetailSupportAction(this)))
        vm.loading.observeValue(this, ProgressVisibilityLambda(this))
        vm.networkErrorViewLiveData.observe(this, EventObserver(NetworkErrorShowLambda(this)))
        vm.participateResult.observe(this, EventObserver(NetworkErrorHideLambda(this)))
        vm.errorDialogLiveData.observe(this, EventObserver(ShowDialogLambda(this)))
    }

    /**
     * A false return from VellezoUriParser becomes a LANDING_ERROR on errorMessage, which the
     * observer from observe() delivers. Assigning value directly requires the main thread.
     */
    fun landing(landingUrl: String) {
        if (!VellezoUriParser.runProcess(this@AOGDetailActivity, Uri.parse(landingUrl)))
            vm.errorMessage.value = ValueHolder(AOGDetailErrorMessageType.LANDING_ERROR)
    }

    open fun afterSetPubAd(pubAd: AOGPubAd) { /* Sub class can override */
    }

    open fun afterParticipate(pubAd: AOGPubAd) { /* Sub class can override */
    }

    /**
     * Text assets pass through pubAd.macro before reaching a setter. The subtitle instead gets
     * macro as a callback, because setSubTitle also takes isMultiReward and applies it itself.
     */
    fun setPubAd(pubAd: AOGPubAd) {
        setTitle(pubAd.macro(pubAd.viewAssets.detailTitle))
        setSubTitle(pubAd.viewAssets.detailSubtitle, pubAd.isMultiReward) { pubAd.macro(it) }
        setNotice(pubAd.macro(pubAd.viewAssets.notice))
        setInstructions(pubAd.macro(pubAd.viewAssets.instructions))
        setThumbnail(pubAd.isDirectAd, pubAd.viewAssets.detailImage, pubAd.viewAssets.thumbnailIcon)
        // Progress, events and the event description are only set for multi-reward ads;
        // single-reward ads skip them.
        if (pubAd.isMultiReward) {
            setProgress(
                    pubAd.totalEventCount,
                    pubAd.completedEventCount,
                    pubAd.isInProgress,
                    pubAd.isCompleted,
                    pubAd.isExpired)
            setEvents(pubAd.events, pubAd.pubAppAssets)
            setEventTitle(vm.isStatus)
            setEventDescription(
                    vm.isStatus,
                    pubAd.events.size,
                    pubAd.conversionDurationInDays,
                    pubAd.daysLeft,
                    pubAd.isCompleted,
                    pubAd.isExpired,
                    pubAd.earnReward,
                    pubAd.reward,
                    pubAd.pubAppAssets)
            // The expiry date is only shown on the status view and only when participateInfo is
            // non-null. It is formatted with the global locale's dateUtils and locale.
            if (vm.isStatus)
                pubAd.participateInfo?.let {
                    val dateUtils = VellezoGlobalBase.vellezoGlobalLocale.dateUtils
                    val locale = VellezoGlobalBase.vellezoGlobalLocale.locale
                    setEventExpireDate(dateUtils.format(it.expireAt, locale))
                }
        }
        // The reward reaches the CTA already formatted by aoCommaSeparated, as rewardComma.
        setCta(pubAd.isMultiReward, pubAd.reward.aoCommaSeparated(), pubAd.isCompleted, pubAd.isExpired)
    }

    fun setPubAppAssets(pubAppAssets: AOGPubAppAssets) {
        setSharingNotice(pubAppAssets.sharingNotice)
        setTerms(pubAppAssets.terms)
        setPubAppNotice(pubAppAssets.pubAppNotice)
    }

    /**
     * Uses the macros of the ad currently held in vm.history. Before any ad has arrived, the
     * string comes back unchanged.
     */
    fun String.applyMacroAssets(): String {
        val pubAd = vm.history.value ?: return this
        return pubAd.pubAppAssets.macro(this)
    }

    /**
     * Runs on the view model's scope, so the load is tied to the view model rather than this
     * activity. It is tagged "refresh".
     */
    fun getPubAd() {
        vm.viewModelScope.launch { vm.loadAd(AOGDetailFrom.REFRESH.from) }
    }

    /**
     * The abstract members form the subclass's view layer. setPubAd and setPubAppAssets call them
     * each time a new ad or asset set is observed.
     */
    abstract fun errorMessageType(type: AOGDetailErrorMessageType)

    abstract fun setNavigationTitle(title: String)

    abstract fun setTitle(title: String)

    abstract fun setSubTitle(subTitle: String, isMultiReward: Boolean, onMacro: (String) -> String)

    abstract fun setSharingNotice(notice: String)

    abstract fun setNotice(notice: String)

    abstract fun setEvents(events: List<AOGEvent>, pubAppAssets: AOGPubAppAssets)

    abstract fun setProgress(total: Int, completed: Int, isProgress: Boolean, isCompleted: Boolean, isExpired: Boolean)

    abstract fun setEventTitle(isStatus: Boolean)

    abstract fun setEventExpireDate(date: String)

    abstract fun setEventDescription(
            isStatus: Boolean,
            eventsCount: Int,
            conversionDurationInDays: Int,
            daysLeft: Int?,
            isCompleted: Boolean,
            isExpired: Boolean,
            earnReward: Int,
            reward: Int,
            pubAppAssets: AOGPubAppAssets)

    abstract fun setThumbnail(isDirectAd: Boolean, detailImage: String?, thumbnailIcon: String?)

    abstract fun setCta(isMultiReward: Boolean, rewardComma: String, isCompleted: Boolean, isExpired: Boolean)

    abstract fun setInstructions(instructions: String)

    abstract fun setTerms(terms: String)

    abstract fun setPubAppNotice(notice: String)

    /**
     * False until the first onResume, which only flips it, so the initial resume does not trigger
     * a refresh.
     */
    private var isFirstLoading = false

    /**
     * Public so other code can set it. While true, onResume skips the refresh entirely.
     */
    var isNetworkDisabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is observed until the SDK has been initialized
        if (!VellezoGlobalBase.isInitialized) return
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Exits before isFirstLoading is touched, so if network is disabled on the first resume,
        // the next enabled resume only marks the first load.
        if (isNetworkDisabled) return
        // The first resume only marks the initial load; later ones refresh the ad
        if (isFirstLoading) getPubAd() else isFirstLoading = true
    }

    /**
     * The participate call is passed to requireLogin as a lambda.
     */
    fun requestParticipate() {
        requireLogin { vm.participate() }
    }

    abstract fun showNetworkErrorView()

    abstract fun hideNetworkErrorView()

    /**
     * Does nothing before an ad has loaded. Otherwise it posts the current ad to showSupport,
     * which DetailSupportAction receives.
     */
    fun showSupportFromDetail() {
        val pubAd = vm.history.value ?: return
        vm.showSupport.value = ValueHolder(pubAd)
    }

    /**
     * Keys for the launching intent's extras. EXTRA_IS_STATUS and EXTRA_IS_DOT are read by the
     * lazy properties above.
     */
    companion object {
        const val EXTRA_IS_STATUS = "isStatus"
        const val EXTRA_IS_DOT = "isDot"
        const val EXTRA_PUB_AD = "pubAd"
        const val EXTRA_FROM = "from"
    }
}
