/*
 * Visibility filters Gson decodes from string codes, with TESTER on "-1".
 */
package co.vellezo.g.offerwall.model.enums

import com.google.gson.annotations.SerializedName

enum class AOGShowStatus {
    @SerializedName("-1") TESTER,
    @SerializedName("0") ALL,
    @SerializedName("1") ONLY_COMPLETED,
    @SerializedName("2") ONLY_PARTICIPATED;
}
