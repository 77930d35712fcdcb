package unnamed

import co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import java.io.IOException

/** The outcome of a list screen call, as the list pager observes it. */
sealed class ContentState {
    class Success(val request: Request? = null) : ContentState()
    class HttpFailure(val title: String?, val message: String, val isUserAgentValueMissing: Boolean = false) : ContentState()
    object NetworkDown : ContentState()

    /** The impression that was queued, for afterImpressionAdd. */
    class Request(val tabSlug: String, val pubAd: AOGPubAd)

    companion object {
        /** A server error keeps its message (and its dialog's type as the title); other I/O failures mean the network is down. */
        fun of(throwable: Throwable): ContentState = when (throwable) {
            is VellezoGlobalNetworkException -> HttpFailure(throwable.dialog?.type, throwable.message)
            is IOException -> NetworkDown
            else -> HttpFailure(null, throwable.message.orEmpty())
        }
    }
}
