/*
 * Pairs one tab with the PubAds lists shown under it.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGTabInfo(
  val tab: AOGTab,
  val pubAds: List<PubAds>
)
