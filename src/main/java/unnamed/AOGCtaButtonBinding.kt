package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_cta_button_view. */
class AOGCtaButtonBinding(
    val root: ConstraintLayout,
    val chip: ConstraintLayout,
    val icon: AppCompatImageView,
    val reward: AOGTextView,
    val subBottom: AOGTextView,
    val subTop: AOGTextView,
    val unit: AOGTextView,
)
