/*
 * Carries a landing URL and an optional dialog, which may be null.
 */
package co.vellezo.g.offerwall.model.entity

data class AOGParticipate(val landingUrl: String, val dialog: VellezoGlobalCustomDialog?)
