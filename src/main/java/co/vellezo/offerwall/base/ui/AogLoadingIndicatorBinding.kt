package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

/** The views of the layout aog_loading_indicator. */
class AogLoadingIndicatorBinding(val root: ConstraintLayout, val loading: AppCompatImageView) {
    companion object {
        /** Inflates the layout; a missing child is reported by its resource name. */
        fun inflate(inflater: LayoutInflater): AogLoadingIndicatorBinding {
            val view = inflater.inflate(R.layout.aog_loading_indicator, null, false)
            val loading = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.loading)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading))
            return AogLoadingIndicatorBinding(view as ConstraintLayout, loading)
        }
    }
}
