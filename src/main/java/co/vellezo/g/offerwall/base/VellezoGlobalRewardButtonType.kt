/*
 * Enumerates the three reward button styles a config can select.
 */
package co.vellezo.g.offerwall.base

enum class VellezoGlobalRewardButtonType {
    ICON, INITIAL, FULL_NAME
}
