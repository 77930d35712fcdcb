/*
 * Returns the fragment's host activity cast to ListPagerActivity. requireActivity throws when the
 * fragment is detached, and the cast throws ClassCastException for any other host type.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.g.offerwall.base.ui.list.ListFragment
import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity

internal class PagerActivityProvider(
    private val fragment: ListFragment
) : () -> ListPagerActivity {

    override fun invoke(): ListPagerActivity {
        val context = fragment.requireActivity()
        return context as ListPagerActivity
    }
}
