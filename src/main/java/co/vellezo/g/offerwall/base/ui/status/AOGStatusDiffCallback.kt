/*
 * Lets the list adapter diff ad lists: two rows are the same item when their adId matches, and a
 * row is redrawn only when the ads are not equal.
 */
package co.vellezo.g.offerwall.base.ui.status

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.g.offerwall.model.entity.AOGPubAd

internal object AOGStatusDiffCallback : DiffUtil.ItemCallback<AOGPubAd>() {
  override fun areItemsTheSame(
    oldItem: AOGPubAd,
    newItem: AOGPubAd
  ) = oldItem.adId == newItem.adId

  override fun areContentsTheSame(
    oldItem: AOGPubAd,
    newItem: AOGPubAd
  ) = oldItem == newItem
}
