/*
 * Hour window filter, tagged as UTC or local time.
 */
package co.vellezo.g.offerwall.core.data.dto

data class TimeFilterData(
    val type: TimeFilterType,
    val from: Int = Int.MIN_VALUE,
    val to: Int = Int.MAX_VALUE,
) {
    /**
     * Both bounds must be in 0..24, so an omitted from or to fails on its MIN/MAX default; from=9,
     * to=18 passes, and from=25 fails. Any exception gives false.
     */
    fun isValid(): Boolean {
        return runCatching {
            type.isValid() && from in 0..24 && to in 0..24
        }.getOrDefault(false)
    }
}
