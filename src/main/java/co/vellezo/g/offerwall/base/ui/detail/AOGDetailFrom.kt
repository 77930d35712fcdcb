/*
 * Tags the source of a detail load as a string; getPubAd sends "refresh".
 */
package co.vellezo.g.offerwall.base.ui.detail

internal enum class AOGDetailFrom(val from: String) {
    AD_LIST("ad_list"),
    REFRESH("refresh"),
    RELOAD("reload"),
    STATUS("status"),
    DEEPLINK("deeplink")
}
