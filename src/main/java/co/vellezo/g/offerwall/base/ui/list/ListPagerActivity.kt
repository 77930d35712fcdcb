/*
 * Hosts a tabbed pager of lists with a toolbar, a network-error view and a terms footer that
 * slides in and out. setTabsInfo attaches the pager adapter and tab mediator on the first call;
 * after that it only renames tabs and refreshes the adapter's data. setSystemWindowInset moves the
 * toolbar, pager and footer clear of the system bars. The footer show and hide calls run through
 * animationMutexAction, and animationState blocks a new footer animation until the current one
 * ends.
 */
package co.vellezo.g.offerwall.base.ui.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import co.vellezo.g.offerwall.base.ui.ext.setBaseToolbar
import co.vellezo.g.offerwall.model.entity.AOGTabInfo
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.view.setOnAODebounceClickListener
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import net.ixleria.comic.R
import co.vellezo.offerwall.base.ui.ActivityListPagerBinding
import co.vellezo.offerwall.base.ui.ListPagerBinder
import co.vellezo.offerwall.base.ui.MainThreadRunner
import co.vellezo.offerwall.base.ui.PagerAdapterFactory
import co.vellezo.offerwall.base.ui.TabInfoLoader
import co.vellezo.offerwall.base.ui.TermsClickHandler

class ListPagerActivity : AOGListPagerActivity() {

    val binding: ActivityListPagerBinding by lazy(ListPagerBinder(this))
    private val listPagerAdapter by lazy(PagerAdapterFactory(this))
    @JvmField
    var animationState: Int = ANIMATION_STATE_NONE
    @JvmField
    val animationMutex: Mutex = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setBaseToolbar(binding.toolbar)

        binding.networkErrorView.setOnRetryClick(TabInfoLoader(this))
        binding.terms.setOnAODebounceClickListener(listenerBlock = TermsClickHandler(this))
    }

    override fun setTabsInfo(tabsInfo: List<AOGTabInfo>, selectTabSlug: String?) {
        //tabs
        if (binding.pager.adapter == null) {
            binding.pager.adapter = listPagerAdapter
            TabLayoutMediator(binding.tab, binding.pager) { tab, position ->
                tab.text = listPagerAdapter.tabs[position].tab.name
            }.attach()
        } else {
            // On later calls the mediator already exists, so titles are set straight from
            // tabsInfo. Posting defers this until after the adapter refresh below, and getTabAt
            // gives null for any index that has no tab.
            binding.tab.post {
                tabsInfo.forEachIndexed { index, tabInfo ->
                    binding.tab.getTabAt(index)?.text = tabInfo.tab.name
                }
            }
        }
        // The existing tab list is replaced in place, then the whole adapter is told its data
        // changed.
        listPagerAdapter.apply {
            with(tabs) {
                clear()
                addAll(tabsInfo)
            }
            notifyDataSetChanged()
        }

        // A null slug, or one that matches no tab, leaves the current page as it is. A match jumps
        // to the page without smooth scrolling.
        if (selectTabSlug != null) {
            val selectIndex = tabsInfo.indexOfFirst { tabInfo -> tabInfo.tab.slug == selectTabSlug }
            if (selectIndex != -1) {
                binding.pager.setCurrentItem(selectIndex, false)
            }
        }
    }

    override fun setSystemWindowInset(insets: Insets) {
        val bottomInset = insets.bottom
        super.setSystemWindowInset(insets)
        // The top inset becomes the toolbar's top margin and the bottom inset becomes the pager's
        // bottom margin. The footer keeps its other padding and gets a bottom padding of the inset
        // plus 8.aoDp().
        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        binding.pager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = bottomInset
        }
        with(binding.terms) {
            setPadding(paddingStart, paddingTop, paddingEnd, bottomInset + 8.aoDp())
        }
    }

    override fun setNavigationTitle(title: String?) {
        // A null title falls back to the default list title string.
        binding.toolbar.setTitle(title ?: getString(R.string.aog_list_navigation_title))
    }

    fun showFloatingFooter() {
        animationMutexAction {
            // Does nothing while an up or down animation is running, or when the footer is already
            // visible.
            if (animationState == ANIMATION_STATE_NONE) {
                with(binding.terms) {
                    if (visibility != View.VISIBLE){
                        animationState = ANIMATION_STATE_UP
                        startAnimation(AnimationUtils.loadAnimation(context, R.anim.aog_footer_up).apply {
                            setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(p0: Animation?) {
                                    //Do nothing
                                }
                                override fun onAnimationEnd(p0: Animation?) {
                                    animationState = ANIMATION_STATE_NONE
                                }
                                override fun onAnimationStart(p0: Animation?) {
                                    // The footer is made visible as the slide-up starts, so it is
                                    // drawn while it moves in.
                                    visibility = View.VISIBLE
                                }
                            })
                        })
                    }
                }
            }
        }
    }

    fun hideFloatingFooter() {
        animationMutexAction {
            // Does nothing while an animation is running, or when the footer is not visible.
            if (animationState == ANIMATION_STATE_NONE) {
                with(binding.terms) {
                if (visibility == View.VISIBLE) {
                    animationState = ANIMATION_STATE_DOWN
                    startAnimation(
                            AnimationUtils.loadAnimation(
                                    this.context,
                                    R.anim.aog_footer_down
                            ).apply {
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationRepeat(p0: Animation?) {
                                        //Do nothing
                                    }

                                    override fun onAnimationEnd(p0: Animation?) {
                                        // The footer is hidden only when the slide-down ends, so
                                        // it stays drawn while it moves out. Only then is the
                                        // state reset.
                                        visibility = View.GONE
                                        animationState = ANIMATION_STATE_NONE
                                    }

                                    override fun onAnimationStart(p0: Animation?) {
                                        //Do nothing
                                    }
                                })
                            }
                    )
                }
            }
        }
    }
    }

    override fun showNetworkErrorView() {
        binding.networkErrorView.visibility = View.VISIBLE
    }

    override fun hideNetworkErrorView() {
        binding.networkErrorView.visibility = View.GONE
    }

    /**
     * Each call starts a new coroutine in lifecycleScope, which is cancelled when the activity is
     * destroyed. The action is handed to MainThreadRunner along with this activity.
     */
    private fun animationMutexAction(onAction: () -> Unit) {
        lifecycleScope.launch { MainThreadRunner(this@ListPagerActivity, onAction)() }
    }

    companion object {
        /**
         * Values stored in animationState.
         */
        private const val ANIMATION_STATE_NONE = 0
        private const val ANIMATION_STATE_UP = 1
        private const val ANIMATION_STATE_DOWN = 2
    }
}
