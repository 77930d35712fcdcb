package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.vellezo.g.offerwall.base.ui.view.AOGCtaButton
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_event_item: one mission of an ad with its reward button. */
class EventItemBinding(
    val root: ConstraintLayout,
    val container: ConstraintLayout,
    val title: AOGTextView,
    val ctaButton: AOGCtaButton,
) {
    companion object {
        /** Inflates the layout; a missing child is reported by its resource name. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EventItemBinding {
            val view = inflater.inflate(R.layout.aog_event_item, parent, false)
            if (attachToParent) parent?.addView(view)
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return EventItemBinding(view as ConstraintLayout, child(R.id.event_wrapper), child(R.id.title), child(R.id.cta))
        }
    }
}
