package unnamed

import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_progress_status whose text changes. */
class ProgressStatusBinding(
    val completed: AOGTextView,
    val inProgress: AOGTextView,
    val total: AOGTextView,
)
