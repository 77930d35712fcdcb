/*
 * Binds the five children of a feed cell to typed fields. inflate builds the view, adds it to the
 * parent when asked, then finds each child by ID. A missing child ends in a NullPointerException
 * that names its resource, so a layout change shows up at inflation rather than later.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.vellezo.g.offerwall.base.ui.view.AOGBadgeTextView
import co.vellezo.g.offerwall.base.ui.view.AOGCtaButton
import co.vellezo.g.offerwall.base.ui.view.AOGProgressStatus
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_feed_item. */
class FeedItemBinding(
    val root: ConstraintLayout,
    val thumbnail: AppCompatImageView,
    val title: AOGBadgeTextView,
    val subTitle: AOGTextView,
    val ctaButton: AOGCtaButton,
    val progressStatus: AOGProgressStatus,
) {
    companion object {
        /** Inflates the layout; a missing child is reported by its resource name. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedItemBinding {
            // The layout is inflated with attachToParent set to false and added by hand on the
            // next line. That way inflate returns the cell's own root rather than the parent,
            // while still taking its layout params from the parent.
            val view = inflater.inflate(R.layout.aog_feed_item, parent, false)
            if (attachToParent) parent?.addView(view)
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FeedItemBinding(
                view as ConstraintLayout,
                child(R.id.thumbnail), child(R.id.title), child(R.id.sub_title), child(R.id.cta),
                child(R.id.progress_status),
            )
        }
    }
}
