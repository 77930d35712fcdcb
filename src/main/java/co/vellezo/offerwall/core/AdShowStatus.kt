package co.vellezo.offerwall.core

import com.google.gson.annotations.SerializedName

/** Who an ad is shown to, as the server codes it (the entity's twin is AOGShowStatus). */
enum class AdShowStatus {
    @SerializedName("-1") TESTER,
    @SerializedName("0") ALL,
    @SerializedName("1") ONLY_COMPLETED,
    @SerializedName("2") ONLY_PARTICIPATED,
}
