/*
 * Holds the state of one section page, with its tab slug and position read from the saved state
 * and LiveData for the shown rows and events. The static updateSectionItems rebuilds the row list
 * when a section header switches its in-progress mode.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.entity.AOGSection
import co.vellezo.g.offerwall.model.entity.ProgressEmpty
import co.vellezo.g.offerwall.model.entity.PubAds

class SectionViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val tabSlug: String? = savedStateHandle.get<String>("tabSlug")

    /**
     * Defaults to -1 when no position was saved.
     */
    val position: Int = savedStateHandle.get<Int>("position") ?: -1

    val sectionsLiveData = MutableLiveData<List<PubAds>>()

    val errorLiveData = MutableLiveData<ValueHolder<Unit>>()

    val progressLiveData = MutableLiveData<Boolean>()

    val impressions = MutableLiveData<ValueHolder<AOGPubAd>>()

    companion object {
        // Inserts or removes the section's ads right after its header, depending on its in-progress state.
        @JvmStatic
        fun updateSectionItems(list: List<PubAds>, section: AOGSection): List<PubAds> {
            val index = list.indexOfFirst { it is AOGSection && it.slug == section.slug }
            // An unknown slug yields an empty list, not the original one.
            if (index == -1) {
                return emptyList()
            }
            val newList = list.toMutableList()
            if (section.inProgress) {
                // Example: header at 0 followed by ProgressEmpty: the section's ads are removed
                // wherever they sit, the placeholder at 1 is dropped, and all the ads are inserted
                // from 1.
                newList.removeAll(section.pubAds)
                val progressIndex = index + 1
                if (progressIndex < newList.size && newList[progressIndex] is ProgressEmpty) {
                    newList.removeAt(progressIndex)
                }
                newList.addAll(progressIndex, section.pubAds)
            } else {
                val pubAds = section.pubAds
                // removeAll matches by equality across the whole list; if none of the section's
                // ads is in progress, a ProgressEmpty placeholder goes right after the header.
                val notInProgress = pubAds.filter { !(it as AOGPubAd).isInProgress }
                newList.removeAll(notInProgress)
                if (section.pubAds.size == notInProgress.size) {
                    newList.add(index + 1, ProgressEmpty)
                }
            }
            return newList.toList()
        }
    }
}
