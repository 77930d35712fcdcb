/*
 * Click callback that calls requestParticipate on the detail activity; the clicked view itself is
 * not read.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import co.vellezo.g.offerwall.base.ui.detail.DetailActivity

internal class ParticipateClickListener(private val activity: DetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.requestParticipate()
    }
}
