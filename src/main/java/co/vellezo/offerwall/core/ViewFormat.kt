package co.vellezo.offerwall.core

import com.google.gson.annotations.SerializedName

/** How an ad may be shown, as the server codes it (the entity's twin is AOGViewFormat). */
enum class ViewFormat {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") FEED,
    @SerializedName("2") LIST,
}
