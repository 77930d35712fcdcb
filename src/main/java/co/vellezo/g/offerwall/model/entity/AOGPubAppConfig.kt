/*
 * Holds the ad list URL, tester and review flags, and an optional dialog.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGPubAppConfig(
    val adListUrl: String,
    val isTester: Boolean,
    val isReviewVersion: Boolean,
    val dialog: VellezoGlobalCustomDialog?
)
