/*
 * Function value taking Unit that closes the support activity when invoked.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.ShowSupportActivity

class SupportFinishAction(
    private val activity: ShowSupportActivity
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        activity.finish()
    }
}
