/*
 * Turns one section header from the shown list into the rows that section should now show, taking
 * its ads from the new section list matched by slug while keeping the header's in-progress mode.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.ProgressEmpty
import co.vellezo.g.offerwall.model.entity.PubAds

class SectionExpandMapper(val sections: List<PubAds>) : (PubAds) -> List<PubAds> {

    override fun invoke(item: PubAds): List<PubAds> {
        // The cast requires an AOGSection; a slug absent from the new list drops the whole
        // section.
        val section = item as AOGSection
        var selected: AOGSection? = null
        for (element in sections) {
            if (element is AOGSection && element.slug == section.slug) {
                selected = element
                break
            }
        }
        if (selected == null) {
            return emptyList()
        }
        // In-progress mode shows only the ads that are still in progress.
        val pubAds: List<PubAds> = if (section.inProgress) {
            selected.pubAds.filter { (it as AOGPubAd).isInProgress }
        } else {
            selected.pubAds
        }
        // Example: an in-progress header with ads A (in progress) and B gives [header, A]; if no
        // ad is in progress it gives [header, ProgressEmpty].
        val newSection = selected.copy(inProgress = section.inProgress)
        val items = ArrayList<PubAds>()
        items.add(newSection)
        if (pubAds.isNotEmpty()) {
            items.addAll(pubAds)
            return items
        }
        // Placeholder row when the section has nothing to show.
        items.add(ProgressEmpty)
        return items
    }
}
