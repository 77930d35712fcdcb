package unnamed

import com.google.gson.annotations.SerializedName

/** A section's order as the tab assets code it (the entity's twin is AOGSortType). */
enum class SortType {
    @SerializedName("0") RECOMMEND,
    @SerializedName("1") RECENT_PARTICIPATED,
}
