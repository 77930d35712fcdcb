/*
 * Labeled start and end time window, mapped field by field to AOGTimer.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.g.offerwall.model.entity.AOGTimer
import java.util.Date

data class TimerData(
    val text: String,
    val startAt: Date,
    val endAt: Date,
) {
    fun toEntity(): AOGTimer {
        return AOGTimer(
            text = text,
            startAt = startAt,
            endAt = endAt,
        )
    }
}
