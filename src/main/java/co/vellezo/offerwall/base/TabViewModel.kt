/*
 * Reads tabSlug and position from the SavedStateHandle once, at construction. Either value falls
 * back to an empty string or -1 when absent. pubAdsLiveData holds the filtered ad list.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel

class TabViewModel(
        savedStateHandle: SavedStateHandle
): AOGBaseViewModel() {

    val tabSlug: String = savedStateHandle["tabSlug"] ?: ""
    val position: Int = savedStateHandle["position"] ?: -1

    val pubAdsLiveData = MutableLiveData<List<AOGPubAd>>()

}
