/*
 * Backs the ad detail screen. It reads the ad and the screen flags from the saved state, starts
 * tracking when created, and loads the ad and the assets. It also runs participation and sends
 * errors to LiveData for the view to observe. A successful participation ends by publishing the
 * landing URL with its placeholders filled in. loadAd must have set history before participate can
 * do anything.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.g.offerwall.base.ui.detail.AOGDetailErrorMessageType
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.ParticipateRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.core.data.repo.PubAdHistoryRepository
import co.vellezo.g.offerwall.core.data.repo.PubAppAssetsRepository
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.g.offerwall.core.data.repo.UriHandlerRepository
import co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException
import co.vellezo.g.offerwall.model.entity.AOGParticipate
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGPubAppAssets
import kotlinx.coroutines.launch
import java.io.IOException

class AdDetailViewModel(
    val pubAdDetailRepository: PubAdDetailRepository,
    val pubAdHistoryRepository: PubAdHistoryRepository,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    val participateRepository: ParticipateRepository,
    val trackingRepository: TrackingRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    val vellezoGlobalCore: VellezoGlobalCore,
    val savedStateHandle: SavedStateHandle,
) : AOGBaseViewModel() {
    /**
     * Null when the screen was opened without a pubAd, and then loadAd does nothing.
     */
    val pubAd: AOGPubAd? = savedStateHandle["pubAd"]
    /**
     * Missing flags default to an empty source and false, so the screen falls back to the detail
     * path.
     */
    val from: String = savedStateHandle["from"] ?: ""
    val isStatus: Boolean =
        savedStateHandle["isStatus"] ?: false
    private val isDot: Boolean = savedStateHandle["isDot"] ?: false
    /**
     * Read once from the core when the view model is created.
     */
    val sessionTabSlug = vellezoGlobalCore.sessionTabSlug

    val loading = MutableLiveData<Boolean>()
    /** The navigation title of the shown ad. */
    val detail = MutableLiveData<String>()
    /** The shown ad, as the detail or the histories returned it. */
    val history = MutableLiveData<AOGPubAd>()
    val assetsLiveData = MutableLiveData<AOGPubAppAssets>()
    val landingUrlLiveData = MutableLiveData<String>()
    val impressionResult = MutableLiveData<ValueHolder<AOGDetailErrorMessageType>>()
    val errorMessage = MutableLiveData<ValueHolder<AOGDetailErrorMessageType>>()
    val participateResult = MutableLiveData<ValueHolder<Unit>>()
    val networkErrorViewLiveData = MutableLiveData<ValueHolder<Unit>>()
    val errorDialogLiveData = MutableLiveData<ValueHolder<String>>()
    val tabResult = MutableLiveData<ValueHolder<AOGPubAd>>()
    val showSupport = MutableLiveData<ValueHolder<AOGPubAd>>()

    init {
        // Tracking starts at creation on viewModelScope, so it stops when the view model is
        // cleared.
        viewModelScope.launch {
            PubAdTrackingCoroutine(this@AdDetailViewModel)()
        }
    }

    /** Loads the ad: from the histories on the status screen, else its detail; the assets come along. */
    suspend fun loadAd(
        from: String
    ) {
        // Without a pubAd even the assets are skipped, while refreshStatus loads them regardless.
        pubAd ?: return
        loadAssets()
        when {
            // The from parameter goes to the detail fetch, not the saved-state field of the same
            // name.
            isStatus -> FetchPubAdHistoryCoroutine(this, pubAd.campaignId)()
            else -> FetchPubAdDetailCoroutine(this, pubAd, from)()
        }
    }

    fun participate() {
        // Does nothing until a loaded ad is in history.
        history.value?.let {
            viewModelScope.launch { ParticipateCoroutine(it, this@AdDetailViewModel)() }.progress(loading)
        }
    }

    /** Reads the assets again, so a changed participation shows on return. */
    fun refreshStatus() {
        viewModelScope.launch { loadAssets() }
    }

    suspend fun onParticipateSuccess(participate: AOGParticipate) {
        // The landing URL is published only after the core's background cache is cleared.
        vellezoGlobalCore.clearBackgroundCache()
        expandLandingUrl(participate)
    }

    private suspend fun expandLandingUrl(detail: AOGParticipate) {
        val hashTable = uriHandlerRepository.toHash()
        val landingUrl = detail.landingUrl
        // Any failure while substituting placeholders keeps the original URL.
        val url = try {
            var replaced = landingUrl
            // Placeholders are matched without regard to case and applied in table order, so a
            // later one also sees text inserted by an earlier one. With the pair {ADID} to 7,
            // a?id={adid} becomes a?id=7.
            hashTable.forEach { (placeholder, value) ->
                replaced = replaced.replace(placeholder, value, ignoreCase = true)
            }
            replaced
        } catch (cause: Exception) {
            landingUrl
        }
        landingUrlLiveData.value = url
    }

    private suspend fun loadAssets() {
        // A failed read leaves the last assets in place.
        pubAppAssetsRepository.getPubAppAssets().getOrNull()?.let {
            assetsLiveData.value = it
        }
    }

    fun showError(throwable: Throwable) {
        // VellezoGlobalNetworkException is tested first and shows its message in a dialog. Other
        // IOExceptions show the network error view. Anything else reports UNKNOWN_ERROR through
        // impressionResult, not errorMessage.
        when (throwable) {
            is VellezoGlobalNetworkException -> {
                errorDialogLiveData.value = ValueHolder(throwable.message)
            }

            is IOException -> {
                networkErrorViewLiveData.value = ValueHolder(Unit)
            }

            else -> {
                impressionResult.value = ValueHolder(AOGDetailErrorMessageType.UNKNOWN_ERROR)
            }
        }
    }
}
