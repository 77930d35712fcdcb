/*
 * Holds ad targeting filters, and their validity depends only on each time filter passing its own
 * check.
 */
package co.vellezo.g.offerwall.core.data.dto

data class FiltersData(
    val targetMinOsVer: String?,
    val targetMinSdkVer: String?,
    val targetSdkVer: String?,
    val targetTimes: List<TimeFilterData>?
) {
    fun isValid(): Boolean {
        // A null or empty targetTimes list skips the loop and yields true.
        targetTimes?.forEach {
            if (!it.isValid())
                return false
        }

        return true
    }
}
