/*
 * Font weights selected by attribute index; fromValue picks by declaration position, so 2 gives
 * SemiBold (600) and an out-of-range index gives Regular.
 */
package co.vellezo.g.offerwall.base.ui.view

enum class AOGTextStyle(val weight: Int) {
    Regular(400),
    Medium(500),
    SemiBold(600),
    Bold(700);

    companion object {
        fun fromValue(ordinal: Int) =
            entries.firstOrNull { it.ordinal == ordinal } ?: Regular
    }
}
