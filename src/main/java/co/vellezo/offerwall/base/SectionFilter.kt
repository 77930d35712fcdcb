/*
 * Predicate keeping only section headers, so ads and placeholder rows are dropped before the list
 * is rebuilt.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.PubAds

object SectionFilter : (PubAds) -> Boolean {

    override fun invoke(item: PubAds): Boolean {
        return item is AOGSection
    }
}
