/*
 * Tells a GridLayoutManager how many columns each adapter position covers. It reads the adapter
 * through the fragment's binding on every lookup, so it follows whichever adapter is currently
 * set.
 */
package co.vellezo.offerwall.base.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.vellezo.g.offerwall.base.ui.list.AOGPubAdsType;
import co.vellezo.g.offerwall.base.ui.list.ListFragment;

public final class FeedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ListFragment fragment;
    public final int spanCount;

    public FeedSpanSizeLookup(ListFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    // Feed items occupy a single column; every other row spans the whole grid.
    @Override
    public final int getSpanSize(int position) {

        RecyclerView.Adapter adapter = this.fragment.getBinding().recycler.getAdapter();

        // Before an adapter is attached, every position falls back to the full width.
        if(adapter == null) {
            return this.spanCount;
        }

        // For example, with spanCount 2 a FEED row returns 1 so two feed items share a row, while
        // any other view type returns 2.
        if(adapter.getItemViewType(position) == AOGPubAdsType.FEED.ordinal()) {
            return 1;
        }
        return this.spanCount;
    }

}
