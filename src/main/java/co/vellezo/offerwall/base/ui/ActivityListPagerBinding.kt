package co.vellezo.offerwall.base.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.g.offerwall.base.ui.view.AOGBaseToolbar
import co.vellezo.g.offerwall.base.ui.view.AOGNetworkErrorView
import co.vellezo.g.offerwall.base.ui.view.AOGTextView
import com.google.android.material.tabs.TabLayout

/** The views of the layout aog_activity_list_pager, as ListPagerBinder binds them. */
class ActivityListPagerBinding(
    val root: ConstraintLayout,
    val pager: ViewPager2,
    val toolbar: AOGBaseToolbar,
    val networkErrorView: AOGNetworkErrorView,
    val terms: AOGTextView,
    val tab: TabLayout,
)
