package co.vellezo.offerwall.core

import com.google.gson.annotations.SerializedName

/** Where an ad comes from, as the server codes it (the entity's twin is AOGSource). */
enum class AdSource {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") DIRECT,
    @SerializedName("2") NETWORK,
}
