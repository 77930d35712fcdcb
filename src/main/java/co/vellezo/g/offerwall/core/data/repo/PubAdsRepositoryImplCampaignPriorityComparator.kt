/*
 * Sorts ads from highest to lowest campaignPriority.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

class CampaignPriorityComparator<T> : Comparator<AOGPubAd> {
    override fun compare(o1: AOGPubAd, o2: AOGPubAd): Int {
        // Passing o2 first reverses the natural ascending order.
        return compareValues(o2.campaignPriority, o1.campaignPriority)
    }
}
