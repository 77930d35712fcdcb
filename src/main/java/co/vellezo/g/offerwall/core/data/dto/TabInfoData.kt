/*
 * Pairs one tab with its ordered list of sections.
 */
package co.vellezo.g.offerwall.core.data.dto

data class TabInfoData(
    val tab: TabData,
    val sections: List<SectionData>,
)
