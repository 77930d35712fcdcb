/*
 * Reads the keepParent flag from the show activity's intent, which gives true when the extra is
 * absent.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity

class KeepParentIntentReader(
    private val activity: AOGShowActivity,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return activity.intent.getBooleanExtra("keepParent", true)
    }
}
