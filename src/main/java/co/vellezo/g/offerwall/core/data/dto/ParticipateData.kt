/*
 * Result of joining a campaign: a landing URL plus an optional dialog.
 */
package co.vellezo.g.offerwall.core.data.dto

data class ParticipateData(val landingUrl: String, val dialog: VellezoGlobalCustomDialogData?)
