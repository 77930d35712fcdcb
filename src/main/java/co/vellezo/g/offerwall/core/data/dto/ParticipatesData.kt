/*
 * Wraps a list of participation records.
 */
package co.vellezo.g.offerwall.core.data.dto

data class ParticipatesData(
    val participates: List<ParticipateInfoData>
) {
    companion object {
        /**
         * Shared instance with no entries, for when there are no participations.
         */
        val EMPTY = ParticipatesData(emptyList())
    }
}
