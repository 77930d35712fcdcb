package unnamed

import com.google.gson.annotations.SerializedName

/** A section's content as the tab assets code it (the entity's twin is AOGSectionType). */
enum class ContentType {
    UNKNOWN,
    @SerializedName("1") FEED,
    @SerializedName("2") LIST,
    @SerializedName("3") STATUS,
}
