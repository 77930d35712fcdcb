/*
 * Recomputes a ScrollBar's visibility and thumb geometry after each RecyclerView scroll, writing
 * the results directly into the bar's fields and moving its state between 0 and 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollBarScrollListener extends RecyclerScrollListener {
    public final ScrollBar scrollBar;

    public ScrollBarScrollListener(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int iComputeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int iComputeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        ScrollBar bar = this.scrollBar;
        int i3 = bar.minRange;
        int verticalRange = bar.recyclerView.computeVerticalScrollRange();
        int height = bar.viewHeight;
        // An axis needs a bar only when the content is longer than the view and the view is at
        // least minRange long.
        bar.verticalNeeded = verticalRange - height > 0 && height >= i3;
        int horizontalRange = bar.recyclerView.computeHorizontalScrollRange();
        int width = bar.viewWidth;
        boolean z = false;
        if (horizontalRange - width > 0 && width >= i3) {
            z = true;
        }
        bar.horizontalNeeded = z;
        if (bar.verticalNeeded || z) {
            if (bar.verticalNeeded) {
                float f = height;
                // Example: height 100, offset 150 and range 400 give a center of (50+150)*100/400
                // = 50. The thumb length is 100*100/400 = 25, capped at the view size.
                bar.verticalThumbCenter = (int) (((f / 2.0f) + iComputeVerticalScrollOffset) * f / verticalRange);
                bar.verticalThumbHeight = Math.min(height, height * height / verticalRange);
            }
            if (bar.horizontalNeeded) {
                float f2 = width;
                bar.horizontalThumbCenter = (int) (((f2 / 2.0f) + iComputeHorizontalScrollOffset) * f2 / horizontalRange);
                bar.horizontalThumbWidth = Math.min(width, width * width / horizontalRange);
            }
            // Only states 0 and 1 are moved to 1; any other state is left unchanged.
            int i4 = bar.state;
            if (i4 == 0 || i4 == 1) {
                bar.setState(1);
                return;
            }
            return;
        }
        // When neither axis needs a bar, the state drops to 0 unless it is already 0.
        if (bar.state != 0) {
            bar.setState(0);
        }
    }
}
