/*
 * Holds the four views of the web screen and builds them in one step. It inflates the layout
 * unattached and looks up each required child by ID. The first missing child ends the build with a
 * NullPointerException that carries its resource name. The root is cast rather than looked up.
 */
package co.vellezo.offerwall.base.ui

import android.view.LayoutInflater
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView

/** The views of the layout aog_activity_web. */
class ActivityWebBinding(
    val root: ConstraintLayout,
    val web: WebView,
    val networkError: AOGNetworkErrorView,
    val toolbar: AOGBaseToolbar,
) {
    companion object {
        /** Inflates the layout; a missing child is reported by its resource name. */
        fun inflate(inflater: LayoutInflater): ActivityWebBinding {
            // With a null parent nothing is attached, and the root's layout_ attributes are
            // dropped because there is no container to build its params from.
            val view = inflater.inflate(R.layout.aog_activity_web, null, false)
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ActivityWebBinding(
                view as ConstraintLayout,
                ViewBindings.findChildViewById(view, R.id.aog_web) ?: throw missingView(R.id.aog_web),
                ViewBindings.findChildViewById(view, R.id.web_network_error_view)
                    ?: throw missingView(R.id.web_network_error_view),
                ViewBindings.findChildViewById(view, R.id.web_toolbar) ?: throw missingView(R.id.web_toolbar),
            )
        }
    }
}
