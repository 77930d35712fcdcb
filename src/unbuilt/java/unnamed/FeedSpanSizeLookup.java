/*
 * Grid span lookup for the list fragment: feed items take one span, while other view types, or the
 * case of no adapter, take the whole row of spanCount.
 */
package unnamed;

import co.vellezo.g.offerwall.base.ui.list.AOGPubAdsType;
import co.vellezo.g.offerwall.base.ui.list.ListFragment;

public final class FeedSpanSizeLookup extends SpanSizeProvider {
    public final ListFragment fragment;
    public final int spanCount;

    public FeedSpanSizeLookup(ListFragment fragment, int spanCount) {
        this.fragment = fragment;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        // The adapter is fetched on each call, so the lookup follows whatever adapter the binding
        // currently holds.
        androidx.recyclerview.widget.c adapter = this.fragment.getBinding().b.getAdapter();
        // Feed items take a single span, everything else the full row
        if (adapter != null && adapter.getItemViewType(position) == AOGPubAdsType.FEED.ordinal()) {
            return 1;
        }
        return this.spanCount;
    }
}
