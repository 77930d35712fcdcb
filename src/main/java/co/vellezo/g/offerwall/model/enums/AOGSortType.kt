/*
 * Pairs each sort option, decoded by Gson from "0" or "1", with a Comparator for ordering AOGPubAd
 * items.
 */
package co.vellezo.g.offerwall.model.enums

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import com.google.gson.annotations.SerializedName
import java.util.Comparator
import java.util.Date

enum class AOGSortType(val comparator: Comparator<AOGPubAd>) {
    @SerializedName("0") RECOMMEND(Comparator { p1, p2 -> compareByPriority(p1, p2) }),
    @SerializedName("1") RECENT_PARTICIPATED(Comparator { p1, p2 -> compareByRecentParticipation(p1, p2) });

    companion object {
        /**
         * Descending order: a campaignPriority of 5 sorts before 2.
         */
        private fun compareByPriority(p1: AOGPubAd, p2: AOGPubAd): Int =
            p2.campaignPriority.compareTo(p1.campaignPriority)

        /**
         * Newest participation sorts first; a missing time on either side
         * counts as now.
         */
        private fun compareByRecentParticipation(p1: AOGPubAd, p2: AOGPubAd): Int {
            // One Date per comparison, so two missing times compare equal, while a missing time
            // sorts ahead of any past participation.
            val now = Date()
            return (p2.participateInfo?.participatedAt ?: now).compareTo(
                p1.participateInfo?.participatedAt ?: now
            )
        }
    }
}
