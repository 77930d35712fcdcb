/*
 * Function object that passes a title string to the detail activity's setNavigationTitle.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.base.ui.detail.AOGDetailActivity

internal class SetNavigationTitleRef(
        private val activity: AOGDetailActivity
): (String) -> Unit {

    override fun invoke(title: String) {
        activity.setNavigationTitle(title)
    }

}
