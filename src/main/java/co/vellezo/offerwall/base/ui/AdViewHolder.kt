/*
 * Holds the binding for one list item. At construction it clips the item's thumbnail to rounded
 * corners and turns the theme's primary variant color into hex strings.
 */
package co.vellezo.offerwall.base.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.common.ext.aoToColorHex
import co.vellezo.offerwall.ui.common.ext.aoDp
import co.vellezo.offerwall.ui.common.view.AOCornerOutlineProvider

internal class AdViewHolder(
    val binding: AogListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // clipToOutline only takes effect together with an outline provider, so both are set here.
        // The corner radius is 4 converted through aoDp.
        binding.thumbnail.clipToOutline = true
        binding.thumbnail.outlineProvider = AOCornerOutlineProvider(4F.aoDp())
    }

    /**
     * Resolved once per holder from the item view's context, after the init block has run because
     * it is declared below it.
     */
    val colorHex =
        ContextCompat.getColor(itemView.context, R.color.aogColorPrimaryVariant).aoToColorHex()

    val outlineColorHex =
        ContextCompat.getColor(itemView.context, R.color.aogColorPrimaryVariant).aoToColorHex()

}
