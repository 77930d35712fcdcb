package unnamed

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.g.offerwall.model.enums.AOGSortType
import com.google.gson.annotations.SerializedName

/** A section's order as the tab assets code it (the entity's twin is AOGSortType). */
enum class SortType(val comparator: Comparator<AOGPubAd>) {
    @SerializedName("0") RECOMMEND(AOGSortType.RECOMMEND.comparator),
    @SerializedName("1") RECENT_PARTICIPATED(AOGSortType.RECENT_PARTICIPATED.comparator),
}
