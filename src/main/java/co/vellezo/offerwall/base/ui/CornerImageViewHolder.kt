/*
 * Row holder that clips the thumbnail to rounded corners and resolves the primary variant color as
 * hex text.
 */
package co.vellezo.offerwall.base.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.common.ext.aoToColorHex
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider

class CornerImageViewHolder(val binding: AogListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * This is computed once per holder, so each bind can reuse the hex string without resolving
     * the color again.
     */
    val colorHex: String = ContextCompat.getColor(itemView.context, R.color.aogColorPrimaryVariant).aoToColorHex()

    init {
        binding.thumbnail.clipToOutline = true
        binding.thumbnail.outlineProvider = AOCornerOutlineProvider(4f.aoDp())
    }
}
