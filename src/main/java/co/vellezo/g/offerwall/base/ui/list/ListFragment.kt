/*
 * Shows a list of PubAds entries in a grid RecyclerView, using an empty-state adapter when the
 * list is empty and a list adapter otherwise. The binding is created in onCreateView, and the grid
 * layout, column decoration and scroll listener are set up in onViewCreated. Impressions are
 * collected on each resume. onDestroyView detaches the listener and drops the binding, so binding
 * may only be read between onCreateView and onDestroyView.
 */
package co.vellezo.g.offerwall.base.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import co.vellezo.g.offerwall.model.entity.PubAds
import net.ixleria.comic.R
import co.vellezo.offerwall.base.ui.EmptyAdsMessageProvider
import co.vellezo.offerwall.base.ui.EmptyAdsStateFactory
import co.vellezo.offerwall.base.ui.EmptyStateAdapter
import co.vellezo.offerwall.base.ui.FeedItemDecoration
import co.vellezo.offerwall.base.ui.FeedSpanSizeLookup
import co.vellezo.offerwall.base.ui.ListPagerBinding
import co.vellezo.offerwall.base.ui.ListScrollListener
import co.vellezo.offerwall.base.ui.PagerActivityProvider

internal class ListFragment : AOGListFragment() {

    private var _binding: ListPagerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    val binding: ListPagerBinding get() = _binding!!

    private val listAdapter by lazy(EmptyAdsStateFactory(this))
    private val emptyAdapter by lazy(EmptyAdsMessageProvider(this))
    val listPagerActivity by lazy(PagerActivityProvider(this))
    private val scrollListener = ListScrollListener(this)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.aog_fragment_list, container, false)
        // Fails at once, naming the missing resource id, if the inflated layout has no recycler
        // view.
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler)
                )
        _binding = ListPagerBinding(view as ConstraintLayout, recycler)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the listener while binding.recycler can still be read, before the binding is
        // cleared below.
        binding.recycler.removeOnScrollListener(scrollListener)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        collectImpressionWithDelay(binding.recycler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        binding.recycler.addOnScrollListener(scrollListener)
        // With no item animator, list updates are applied without change animations.
        binding.recycler.itemAnimator = null
    }

    private fun setupRecyclerView(){
        val spanCount = resources.getInteger(R.integer.aog_feed_span_count)
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = FeedSpanSizeLookup(this@ListFragment, spanCount)
        }

        // Gaps are added only with two or more columns, and each side of a column gets half the
        // gap; for example, a 16px gap gives an 8px offset.
        if (spanCount >= 2) {
            val offset = resources.getDimensionPixelSize(R.dimen.aog_feed_column_gap) / 2
            binding.recycler.addItemDecoration(FeedItemDecoration(spanCount, offset))
        }
    }

    override fun setPubAds(pubAds: List<PubAds>) {
        val recyclerView = binding.recycler
        if (pubAds.isEmpty()) {
            recyclerView.adapter = emptyAdapter
        } else {
            // The list adapter and its first-impression observer are attached only when there is
            // no adapter or the empty-state one is showing. Later non-empty updates keep the
            // attached adapter and just submit the new list.
            if (recyclerView.adapter == null || recyclerView.adapter is EmptyStateAdapter) {
                listAdapter.firstImpressionObserver(recyclerView)
                recyclerView.adapter = listAdapter
            }

            listAdapter.submitList(pubAds)
        }
    }

    companion object
}
