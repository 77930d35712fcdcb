// The rest of AdDetailViewModel.kt as the first commit had it: what the built AdDetailViewModel
// (src/main/java) does not hold in this form. Its inner PubAdTrackingCoroutine, FetchPubAdDetailCoroutine,
// participateCoroutine and FetchPubAdHistoryCoroutine are second copies of the built top-level classes of
// those names (ParticipateCoroutine for participateCoroutine), which the built view model runs, and they call
// repository members that exist in no other form (getPubAdDetail(pubAd), getParticipate, getPubAdHistory).
// handleDetailOrHistory is called only by the inner FetchPubAdDetailCoroutine: it takes a detail that is a
// participation and dispatches on its Participate type (API, URL, none), which exists nowhere; the built
// AOGParticipate, as the server's participate answer gives it, is a landing URL and a dialog, and the built
// flow opens that URL (onParticipateSuccess). handleError is the built showError, the name the top-level
// coroutines call, there with the value types that the detail screen's observers take (the dialog shows the
// server's message, the network error view takes none). The live data below are the old forms of the
// built ones; expandLandingUrl and loadAssets stand in the built class unchanged.
package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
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

internal class AdDetailViewModel(
    private val pubAdDetailRepository: PubAdDetailRepository,
    private val pubAdHistoryRepository: PubAdHistoryRepository,
    private val pubAppAssetsRepository: PubAppAssetsRepository,
    private val participateRepository: ParticipateRepository,
    private val trackingRepository: TrackingRepository,
    private val uriHandlerRepository: UriHandlerRepository,
    private val vellezoGlobalCore: VellezoGlobalCore,
    private val savedStateHandle: SavedStateHandle,
) : AOGBaseViewModel() {
    private val pubAd: AOGPubAd? = savedStateHandle["pubAd"]
    private val from: String = savedStateHandle["from"] ?: ""
    private val isStatus: Boolean =
        savedStateHandle["isStatus"] ?: false
    private val isDot: Boolean = savedStateHandle["isDot"] ?: false
    val sessionTabSlug = vellezoGlobalCore.getSessionTabSlug()

    val loadingState = MutableLiveData<ValueHolder<Boolean>>()
    val detailLiveData = MutableLiveData<ValueHolder<PubAdDetail>?>()
    val historyLiveData = MutableLiveData<ValueHolder<PubAdHistory>>()
    val assetsLiveData = MutableLiveData<AOGPubAppAssets>()
    val landingUrlLiveData = MutableLiveData<String>()
    val errorDialogLiveData = MutableLiveData<ValueHolder<Unit>>()
    val clickProgressLiveData = MutableLiveData<ValueHolder<Boolean>>()
    val networkErrorViewLiveData = MutableLiveData<ValueHolder<String?>>()
    val progressVisibleLiveData = MutableLiveData<ValueHolder<Boolean>>()
    val viewVisibleLiveData = MutableLiveData<ValueHolder<Boolean>>()
    val updateTabsLiveData = MutableLiveData<ValueHolder<Boolean>>()

    init {
        viewModelScope.launch {
            PubAdTrackingCoroutine()()
        }
    }

    fun loadAd(
        from: String
    ) {
        pubAd ?: return
        when {
            isStatus -> {
                progress(
                    viewModelScope.launch {
                        FetchPubAdHistoryCoroutine()(pubAd.campaignId)
                    },
                    loadingState
                )
            }

            else -> {
                progress(
                    viewModelScope.launch {
                        FetchPubAdDetailCoroutine()(pubAd, from)
                    },
                    loadingState
                )
            }
        }
    }

    private fun handleDetailOrHistory(
        pubAd: AOGPubAd,
        detail: AOGParticipate,
        from: String,
    ) {
        when (detail.type) {
            Participate.API -> {
                progress(
                    viewModelScope.launch {
                        participateCoroutine()(detail)
                    },
                    clickProgressLiveData
                )
            }

            Participate.URL -> {
                viewModelScope.launch {
                    trackingRepository.addImpressionItem(pubAd.campaignId, pubAd.adId, from)
                }
                landingUrlLiveData.value = detail.landingUrl
                viewModelScope.launch {
                    expandLandingUrl(detail)
                }
            }

            null -> {
                detail.landingUrl?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    landingUrlLiveData.value = it
                    return
                }
                errorDialogLiveData.value = ValueHolder(Unit)
            }

            else -> {
                errorDialogLiveData.value = ValueHolder(Unit)
            }
        }
    }

    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is VellezoGlobalNetworkException -> {
                networkErrorViewLiveData.value = ValueHolder(throwable.message)
            }

            else -> {
                errorDialogLiveData.value = ValueHolder(Unit)
            }
        }
    }

    inner class PubAdTrackingCoroutine {
        suspend operator fun invoke(){
            trackingRepository.requestImpressionTracking()
        }
    }

    inner class FetchPubAdDetailCoroutine {
        suspend operator fun invoke(pubAd: AOGPubAd, from: String){
            pubAdDetailRepository.getPubAdDetail(pubAd).fold(
                onSuccess = {
                    loadAssets()
                    handleDetailOrHistory(pubAd, it!!, from)
                },
                onFailure = {
                    handleError(it)
                }
            )
        }
    }
    inner class participateCoroutine {
        suspend operator fun invoke(detail: AOGParticipate){
            participateRepository.getParticipate(detail).fold(
                onSuccess = {
                    when (it.type) {
                        Participate.URL -> {
                            landingUrlLiveData.value = it.landingUrl
                            loadAssets()
                        }

                        else -> {
                            errorDialogLiveData.value = ValueHolder(Unit)
                        }
                    }
                },
                onFailure = {
                    handleError(it)
                }
            )
        }
    }
    inner class FetchPubAdHistoryCoroutine{
        suspend operator fun invoke(campaignId: Long){
            pubAdHistoryRepository.getPubAdHistory(campaignId).fold(
                onSuccess = {
                    loadAssets()
                    detailLiveData.value = ValueHolder(it.toAOGPubAdDetail())
                    historyLiveData.value = ValueHolder(it)
                },
                onFailure = {
                    handleError(it)
                }
            )
        }
    }

}
