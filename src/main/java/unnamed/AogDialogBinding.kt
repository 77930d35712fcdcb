package unnamed

import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_dialog whose text the dialog sets. */
class AogDialogBinding(val message: AOGTextView, val ok: AOGTextView)
