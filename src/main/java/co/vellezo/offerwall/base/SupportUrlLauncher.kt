/*
 * Opens a support URL with the intent built by the activity's navigator, then finishes the support
 * activity so it does not stay behind.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.ShowSupportActivity

class SupportUrlLauncher(
    private val activity: ShowSupportActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        with(activity) {
            startActivity(
                navigator.getSupportIntent(
                    context = this,
                    url = url
                )
            )
            activity.finish()
        }
    }
}
