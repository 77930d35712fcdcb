package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id under a layout's root, as the offerwall's views bind their layouts. */
object ViewFinder {
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
