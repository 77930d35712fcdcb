package co.vellezo.offerwall.base.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Gives each feed cell (a one-column item of the grid) [offset] pixels on both sides, so neighbours are a full gap apart. */
internal class FeedItemDecoration(private val spanCount: Int, private val offset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize < spanCount) {
            outRect.left = offset
            outRect.right = offset
        }
    }
}
