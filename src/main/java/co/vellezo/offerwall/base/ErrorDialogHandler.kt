/*
 * Reports an error message from the show activity. With keepParent set, the message goes to the
 * list pager activity. Otherwise a dialog shows it, and its positive button finishes the activity.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity

class ErrorDialogHandler(
    private val activity: AOGShowActivity,
) : (String) -> Unit {

    override fun invoke(errorMessage: String) {
        showError(errorMessage)
    }

    private fun showError(errorMessage: String) {
        if (activity.keepParent) {
            activity.startListPagerActivity(errorMessage = errorMessage)
            return
        }
        activity.showDialog(
            errorMessage,
            positiveListener = { dialog, _ ->
                activity.finish()
            }
        )
    }
}
