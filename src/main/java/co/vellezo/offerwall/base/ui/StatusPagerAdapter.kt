/*
 * Supplies a ViewPager2 with one StatusFragment per AOGTabInfo in items. Each fragment receives
 * its page position and that tab's slug as arguments.
 */
package co.vellezo.offerwall.base.ui

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import co.vellezo.g.offerwall.base.ui.status.StatusFragment
import co.vellezo.g.offerwall.model.entity.AOGTabInfo

internal class StatusPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Backs getItemCount, so the pager requests only positions inside this list, and
     * createFragment reads each tab slug from it.
     */
    val items = ArrayList<AOGTabInfo>()

    override fun createFragment(position: Int): Fragment {
        return StatusFragment().apply {
            val tabSlug = items[position].tab.slug
            arguments = Bundle().apply {
                putInt("position", position)
                putString("tabSlug", tabSlug)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
