/*
 * Holds a feed card binding. It resolves its theme color once per holder and clips the thumbnail
 * to a rounded top outline when created.
 */
package co.vellezo.offerwall.base.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.common.ext.aoToColorHex
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.view.AOTopCornerOutlineProvider

internal class FeedViewHolder(val binding: FeedItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This hex string is later passed to the mark macro when the title and subtitle are styled.
     */
    val primaryColorHex = ContextCompat.getColor(itemView.context, R.color.aogColorPrimaryVariant).aoToColorHex()

    init {
        binding.thumbnail.run {
            clipToOutline = true
            outlineProvider = AOTopCornerOutlineProvider(4f.aoDp())
        }
    }
}
