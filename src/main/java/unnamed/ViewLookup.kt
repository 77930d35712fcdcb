package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/** Finds a child view by id under a layout's root (the dialog's, the status list's). */
object ViewLookup {
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    fun findChild(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
