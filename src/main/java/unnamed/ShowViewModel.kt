/*
 * loadCampaign fetches one campaign's detail by its id and a source tag. It then publishes to only
 * one of two LiveData streams: the ad goes to campaignState, or an error message goes to
 * errorState wrapped in a ValueHolder.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.base.ValueHolder
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.common.di.aoAndroidContext
import net.ixleria.comic.R

/**
 * The router screen's view model: loads the campaign that showOfferwall or a deep link names, and
 * reports either the ad or, once, the message to show on the list instead.
 */
class ShowViewModel : AOGBaseViewModel() {
    private val pubAdDetailRepository: PubAdDetailRepository by
        AOServiceLocatorContext.serviceLocator.inject<PubAdDetailRepository>()

    private val mutableCampaignState = MutableLiveData<AOGPubAd>()
    val campaignState: LiveData<AOGPubAd> = mutableCampaignState

    private val mutableErrorState = MutableLiveData<ValueHolder<String>>()
    val errorState: LiveData<ValueHolder<String>> = mutableErrorState

    suspend fun loadCampaign(campaignId: Long, from: String) {
        // The fallback text is read up front so that both the null-ad branch and the failure
        // branch can use it.
        val defaultMessage = aoAndroidContext().getString(R.string.aog_detail_default_error_message)
        pubAdDetailRepository.getPubAdDetail(campaignId, null, from).fold(
            onSuccess = { pubAd ->
                if (pubAd != null) {
                    // LiveData.setValue must run on the main thread, so loadCampaign has to resume
                    // there when the fetch returns.
                    mutableCampaignState.value = pubAd
                } else {
                    mutableErrorState.value = ValueHolder(defaultMessage)
                }
            },
            onFailure = { mutableErrorState.value = ValueHolder(it.message ?: defaultMessage) },
        )
    }
}
