/*
 * Reward button styles that can be chosen through VellezoGlobalConfig's rewardButtonType.
 */
package co.vellezo.offerwall.base

enum class VellezoGlobalRewardButtonType {
    ICON,
    INITIAL,
    FULL_NAME
}
