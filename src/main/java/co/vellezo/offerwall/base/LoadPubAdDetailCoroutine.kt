/*
 * Fetches a pub ad's detail, passing null as the second argument, and sets the result on
 * pubAdLiveData. Only VellezoGlobalNetworkException failures reach errorLiveData, wrapped in
 * ValueHolder; other failures are dropped.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException

private suspend fun loadPubAdDetail(viewModel: PubAdDetailViewModel, pubAdId: Long, adKey: String?) {
    viewModel.repository.getPubAdDetail(pubAdId, null, adKey).onSuccess {
        viewModel.pubAdLiveData.value = it
    }.onFailure {
        if (it is VellezoGlobalNetworkException) {
            viewModel.errorLiveData.value = ValueHolder(it.message)
        }
    }
}
