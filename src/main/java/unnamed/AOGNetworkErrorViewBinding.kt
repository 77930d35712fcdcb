package unnamed

import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The retry button of the layout aog_network_error_view. */
class AOGNetworkErrorViewBinding(val networkErrorRetry: AOGTextView)
