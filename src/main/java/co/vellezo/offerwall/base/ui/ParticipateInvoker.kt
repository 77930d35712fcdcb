/*
 * Zero-argument callback that calls requestParticipate on the detail activity each time it runs.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity

internal class ParticipateInvoker(private val activity: DetailActivity) : () -> Unit {
    override fun invoke() {
        activity.requestParticipate()
    }
}
