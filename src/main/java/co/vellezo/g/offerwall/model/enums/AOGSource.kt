/*
 * Source kinds Gson decodes from string codes "0" to "2".
 */
package co.vellezo.g.offerwall.model.enums

import com.google.gson.annotations.SerializedName

enum class AOGSource {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") DIRECT,
    @SerializedName("2") NETWORK,
}
