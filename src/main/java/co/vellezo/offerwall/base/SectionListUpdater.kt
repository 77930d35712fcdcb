/*
 * Pushes new section data into a SectionViewModel, either replacing the shown list outright or
 * rebuilding it header by header so each section keeps its current in-progress mode. Any exception
 * during the rebuild goes to errorLiveData instead of being thrown.
 */
package co.vellezo.offerwall.base

import co.vellezo.g.offerwall.model.entity.PubAds

class SectionListUpdater(val viewModel: SectionViewModel, val sections: List<PubAds>) {

    fun update() {
        try {
            val previousValue = viewModel.sectionsLiveData.value
            // On first load, or when the data is unchanged, the new list is published as is.
            if (previousValue == null || previousValue == sections) {
                viewModel.sectionsLiveData.value = sections
                return
            }
            // Rebuild the list from the sections currently shown, using the new section data.
            val newList = previousValue.asSequence()
                .filter(SectionFilter)
                .flatMap(SectionExpandMapper(sections))
                .toList()
            val sectionViewModel = viewModel
            sectionViewModel.sectionsLiveData.value = newList
        } catch (e: Throwable) {
            val sectionViewModel2 = viewModel
            sectionViewModel2.errorLiveData.value = ValueHolder(Unit)
        }
    }
}
