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

class AdDetailViewModel(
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
    val from: String = savedStateHandle["from"] ?: ""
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

    private suspend fun expandLandingUrl(detail: AOGParticipate) {
        val hashTable = uriHandlerRepository.toHash()
        val landingUrl = detail.landingUrl
        // Any failure while substituting placeholders keeps the original URL.
        val url = try {
            var replaced = landingUrl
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
        pubAppAssetsRepository.getPubAppAssets().getOrNull()?.let {
            assetsLiveData.value = it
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
