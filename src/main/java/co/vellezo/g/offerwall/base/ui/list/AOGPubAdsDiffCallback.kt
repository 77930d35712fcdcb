/*
 * Tells DiffUtil how to match and compare PubAds entries. Sections match by slug and ads by id
 * plus status, and contents are compared by equality. Two ProgressEmpty entries always have equal
 * contents but never count as the same item.
 */
package co.vellezo.g.offerwall.base.ui.list

import androidx.recyclerview.widget.DiffUtil
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.ProgressEmpty
import co.vellezo.g.offerwall.model.entity.PubAds

internal object AOGPubAdsDiffCallback : DiffUtil.ItemCallback<PubAds>() {

    override fun areItemsTheSame(oldItem: PubAds, newItem: PubAds): Boolean {
        return when {
            oldItem is AOGSection && newItem is AOGSection -> oldItem.slug == newItem.slug
            oldItem is AOGPubAd && newItem is AOGPubAd -> {
                // Including status means an ad whose status changed is treated as a different
                // item, removed and inserted, rather than updated in place.
                oldItem.adId == newItem.adId &&
                        oldItem.status == newItem.status
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: PubAds, newItem: PubAds): Boolean {
        return when {
            oldItem is AOGSection && newItem is AOGSection -> oldItem == newItem
            oldItem is AOGPubAd && newItem is AOGPubAd -> oldItem == newItem
            oldItem is ProgressEmpty && newItem is ProgressEmpty -> true
            else -> false
        }
    }
}
