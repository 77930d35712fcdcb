/*
 * Time zone kind for filters; JSON "1" and "2" map to UTC and LOCAL.
 */
package co.vellezo.g.offerwall.core.data.dto

import com.google.gson.annotations.SerializedName

enum class TimeFilterType(val value: Int) {
    UNKNOWN(0),

    @SerializedName("1")
    UTC(1),

    @SerializedName("2")
    LOCAL(2),
    ;

    /**
     * True for every constant, UNKNOWN included.
     */
    fun isValid(): Boolean {
        return values().contains(this)
    }
}
