package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.vellezo.g.offerwall.base.ui.view.AOGTextView

/** The views of the layout aog_section_item: the section's name and its in-progress toggle. */
class SectionBinding(val root: ConstraintLayout, val title: AOGTextView, val toggle: SwitchCompat) {
    companion object {
        /** Inflates the layout; a missing child is reported by its resource name. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SectionBinding {
            val view = inflater.inflate(R.layout.aog_section_item, parent, false)
            if (attachToParent) parent?.addView(view)
            fun <T : View> child(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return SectionBinding(view as ConstraintLayout, child(R.id.name), child(R.id.progress_switch))
        }
    }
}
