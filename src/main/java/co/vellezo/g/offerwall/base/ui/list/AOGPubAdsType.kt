/*
 * Names four kinds of list row: SECTION, FEED, LIST, PROGRESS_EMPTY.
 */
package co.vellezo.g.offerwall.base.ui.list

internal enum class AOGPubAdsType {
    SECTION,
    FEED,
    LIST,
    PROGRESS_EMPTY,
}
