/*
 * A view click callback that ignores the clicked view and asks the activity to show the terms.
 */
package co.vellezo.offerwall.base.ui

import android.view.View

import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

internal class TermsClickHandler(
    private val activity: ListPagerActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.showTerms()
    }
}
