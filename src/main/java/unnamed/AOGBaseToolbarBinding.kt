package unnamed

import androidx.appcompat.widget.AppCompatImageView
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_base_toolbar that the toolbar uses. */
class AOGBaseToolbarBinding(
    val back: AppCompatImageView,
    val status: AppCompatImageView,
    val support: AppCompatImageView,
    val title: AOGTextView,
)
