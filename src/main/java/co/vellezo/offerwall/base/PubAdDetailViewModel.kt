/*
 * Holds the repository and LiveData that loadPubAdDetail fills: pubAdLiveData gets the loaded ad
 * and errorLiveData gets message events. errors is the same instance as errorLiveData, not a
 * separate copy.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData

import co.vellezo.g.offerwall.core.data.repo.PubAdDetailRepository
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.base.ui.base.AOGBaseViewModel

internal class PubAdDetailViewModel(
        val repository: PubAdDetailRepository
): AOGBaseViewModel() {

    val pubAdLiveData = MutableLiveData<AOGPubAd>()
    val errorLiveData = MutableLiveData<ValueHolder<String?>>()
    val errors = errorLiveData

}
