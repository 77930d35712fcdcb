/*
 * Holds display settings, defaulting to light mode and icon reward buttons.
 */
package co.vellezo.g.offerwall.base

data class VellezoGlobalConfig(
    val useDarkMode: Boolean = false,
    val rewardButtonType: VellezoGlobalRewardButtonType = VellezoGlobalRewardButtonType.ICON
)
