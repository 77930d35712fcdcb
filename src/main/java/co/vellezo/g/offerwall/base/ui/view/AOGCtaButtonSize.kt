/*
 * Maps an XML integer by ordinal to a CTA button size: 1 gives LIST, and any unmatched value gives
 * FEED.
 */
package co.vellezo.g.offerwall.base.ui.view

enum class AOGCtaButtonSize {
    FEED,
    LIST,
    ;

    companion object {
        fun fromValue(ordinal: Int): AOGCtaButtonSize {
            return entries.firstOrNull { it.ordinal == ordinal } ?: FEED
        }
    }
}
