/*
 * Carries a purchase's raw JSON, its signature string and a separate map of details.
 */
package co.ab180.airbridge.common

data class Purchase(
    val originalJson: String,
    val signature: String,
    val info: Map<String, Any?>
)
