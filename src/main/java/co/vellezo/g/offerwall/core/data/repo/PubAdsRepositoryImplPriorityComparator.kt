/*
 * Sorts ads from highest to lowest priority.
 */
package co.vellezo.g.offerwall.core.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd

class PriorityComparator<T> : Comparator<AOGPubAd> {
    override fun compare(o1: AOGPubAd, o2: AOGPubAd): Int {
        // Swapped arguments give descending order.
        return compareValues(o2.priority, o1.priority)
    }
}
