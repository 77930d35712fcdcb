/*
 * Forwards a click on an in-progress AOGSection, together with its Boolean argument, to the
 * fragment's sectionInProgressClick.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListFragment
import co.vellezo.g.offerwall.model.entity.AOGSection

internal class InProgressClickListener(
    private val receiver: ListFragment
) : (AOGSection, Boolean) -> Unit {

    override fun invoke(section: AOGSection, position: Boolean) {
        receiver.sectionInProgressClick(section, position)
    }
}
