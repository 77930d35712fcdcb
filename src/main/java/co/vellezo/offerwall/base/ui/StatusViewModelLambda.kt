/*
 * Creates the status list's adapter, routing each ad click to a StatusAdClickLambda bound to the
 * same fragment.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.status.StatusFragment

class StatusViewModelLambda(private val fragment: StatusFragment) : Function0<AdListAdapter> {
    override fun invoke(): AdListAdapter = AdListAdapter(StatusAdClickLambda(fragment))
}
