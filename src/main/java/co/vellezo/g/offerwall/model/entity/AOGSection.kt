/*
 * Groups publisher ads under a named section with a type and sort order; only inProgress can
 * change.
 */
package co.vellezo.g.offerwall.model.entity

import co.vellezo.g.offerwall.model.enums.AOGSectionType
import co.vellezo.g.offerwall.model.enums.AOGSortType

data class AOGSection(
  val name: String,
  val slug: String,
  val type: AOGSectionType,
  val sortType: AOGSortType,
  val pubAds: List<AOGPubAd>,
  var inProgress: Boolean = false
) : PubAds
