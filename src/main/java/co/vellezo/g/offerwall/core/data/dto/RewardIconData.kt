/*
 * Four icon image strings: normal and disabled states, each with a dark variant.
 */
package co.vellezo.g.offerwall.core.data.dto

data class RewardIconData(
    val normal: String,
    val normalDark: String,
    val disabled: String,
    val disabledDark: String,
)
