/*
 * Pages through the tabs in a ViewPager2, creating one list fragment per tab. Each fragment's
 * arguments carry its position and slug.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import co.vellezo.g.offerwall.base.ui.list.ListFragment
import co.vellezo.g.offerwall.model.entity.AOGTabInfo

class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * getItemCount reads this list directly, so changes to it reach the pager only after the
     * adapter is notified.
     */
    val tabs = ArrayList<AOGTabInfo>()

    /**
     * Creates the list fragment for the tab at the given position.
     */
    override fun createFragment(position: Int): Fragment {
        val slug = tabs[position].tab.slug
        val fragment = ListFragment()
        val args = Bundle()
        args.putInt("position", position)
        args.putString("tabSlug", slug)
        fragment.arguments = args
        return fragment
    }

    override fun getItemCount() = tabs.size
}
