/*
 * Lets DiffUtil match events by id. It treats a matched pair as unchanged only when equals reports
 * the two objects equal, so an event whose id stays the same but whose content changes is updated
 * in place.
 */
package co.vellezo.g.offerwall.base.ui.detail

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.g.offerwall.model.entity.AOGEvent

internal object AOGEventDiffCallback : DiffUtil.ItemCallback<AOGEvent>() {
    override fun areItemsTheSame(oldItem: AOGEvent, newItem: AOGEvent) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: AOGEvent, newItem: AOGEvent) = oldItem == newItem
}
