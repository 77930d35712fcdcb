/*
 * View formats Gson decodes from "0" to "2", with UNKNOWN on "0".
 */
package co.vellezo.g.offerwall.model.enums

import com.google.gson.annotations.SerializedName

enum class AOGViewFormat {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") FEED,
    @SerializedName("2") LIST,
}
