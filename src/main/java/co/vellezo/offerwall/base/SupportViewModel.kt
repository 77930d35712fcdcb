/*
 * Produces the support page URL for a campaign, ad and tab read from saved state, and exposes it
 * and any failure as LiveData. All of the work runs once in init. If the core has no nUid yet, the
 * pub app config is fetched first, and then either the URL or an error is published. Otherwise the
 * URL is published at once.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import kotlinx.coroutines.launch

class SupportViewModel(
    private val repository: PubAppConfigRepository,
    vellezoGlobalCore: VellezoGlobalCore,
    savedStateHandle: SavedStateHandle,
) : AOGBaseViewModel() {

    /**
     * Any of these keys may be missing, in which case null is passed on to getSupportUrl.
     */
    private val tabSlug = savedStateHandle.get<String>("tabSlug")
    private val campaignId = savedStateHandle.get<Long>("campaignId")
    private val adId = savedStateHandle.get<Long>("adId")

    private val mutableUrl = MutableLiveData<ValueHolder<String>>()
    private val mutableError = MutableLiveData<ValueHolder<Unit>>()

    val url: LiveData<ValueHolder<String>> = mutableUrl
    val error: LiveData<ValueHolder<Unit>> = mutableError

    private companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        if (vellezoGlobalCore.nUid == null){
            viewModelScope.launch {
                // Both the success and failure handlers set their LiveData values from the
                // coroutine launched in viewModelScope, which ends with the view model.
                repository.getPubAppConfig().apply {
                    onSuccess {
                        mutableUrl.value = ValueHolder(
                            VellezoGlobalCore.getSupportUrl(campaignId, adId, tabSlug)
                        )
                    }
                    onFailure {
                        mutableError.value = ValueHolder(Unit)
                    }
                }
            }
        } else {
            mutableUrl.value = ValueHolder(VellezoGlobalCore.getSupportUrl(campaignId, adId, tabSlug))
        }
    }
}
