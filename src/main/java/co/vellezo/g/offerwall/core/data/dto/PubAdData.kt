/*
 * Holds one ad as received, and answers whether it passes its targeting filters and whether its
 * fields are usable. The version and time checks let the ad through when no matching filter is
 * set. The time check reads the shared "server_time_gap" preference so that the device clock is
 * corrected before the hour is compared.
 */
package co.vellezo.g.offerwall.core.data.dto

import co.vellezo.offerwall.core.AdShowStatus
import co.vellezo.offerwall.core.AdSource
import co.vellezo.offerwall.core.PreferencesHolder
import co.vellezo.offerwall.core.ViewFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

data class PubAdData(
    val adId: Long,
    val name: String,
    val priority: Float,
    val campaignId: Long,
    val campaignSetId: Long,
    val conversionDuration: Int,
    val actionUrl: String?,
    val requireAdvertisingId: Boolean,
    val filters: FiltersData?,
    val newBadgeEndAt: Date?,
    val startAt: Date,
    val showStatus: AdShowStatus,
    val source: AdSource,
    val viewAssets: ViewAssetsData,
    val events: List<EventData>,
    val timer: TimerData?,
    val viewFormats: List<ViewFormat>
) {
    fun isPassedTargetedOsVersion(osVersion: String): Boolean {
        return when {
            // A blank minimum passes at once. A null filter set or a null minimum falls through to
            // the elvis and also passes. Otherwise the device version must be at least the
            // minimum, as ordered by Version.
            filters?.targetMinOsVer?.isBlank() == true -> true
            else -> filters?.targetMinOsVer?.let { Version(osVersion) >= Version(it) } ?: true
        }
    }

    /**
     * Same rule as the OS check, applied to the SDK minimum.
     */
    fun isPassedTargetedSdkVersion(sdkVersion: String): Boolean {
        return when {
            filters?.targetMinSdkVer?.isBlank() == true -> true
            else -> filters?.targetMinSdkVer?.let { Version(sdkVersion) >= Version(it) } ?: true
        }
    }

    fun isPassedTargetedTime(): Boolean {
        filters?.targetTimes?.let {
            // An empty list of windows rejects the ad, while a null list passes it at the final
            // return.
            if (it.isEmpty()) {
                return false
            }
            it.forEach {
                when (it.type) {
                    TimeFilterType.LOCAL -> {
                        val startHour = it.from
                        val endHour = it.to
                        // Device time corrected by the stored server time gap
                        val now = Date()
                        // Missing preferences give a gap of 0, so the uncorrected device clock is
                        // used.
                        val serverTimeGap = PreferencesHolder.preferences?.getLong("server_time_gap", 0L) ?: 0L
                        val currentHour = Calendar.getInstance().run {
                            time = Date(serverTimeGap + now.time)
                            get(Calendar.HOUR_OF_DAY)
                        }

                        // Both bounds are inclusive and only whole hours are compared, so a window
                        // from 9 to 17 still matches at 17:59.
                        if (startHour <= currentHour && currentHour <= endHour) {
                            return true
                        }
                    }
                    TimeFilterType.UTC -> {
                        val startHour = it.from
                        val endHour = it.to
                        // Device time corrected by the stored server time gap
                        val now = Date()
                        val serverTimeGap = PreferencesHolder.preferences?.getLong("server_time_gap", 0L) ?: 0L
                        // Same comparison, but the hour is read in UTC instead of the device's
                        // default zone.
                        val currentHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
                            time = Date(serverTimeGap + now.time)
                            get(Calendar.HOUR_OF_DAY)
                        }

                        if (startHour <= currentHour && currentHour <= endHour) {
                            return true
                        }
                    }
                    // An UNKNOWN entry passes the ad as soon as the loop reaches it, if no earlier
                    // window matched.
                    TimeFilterType.UNKNOWN -> return true
                }
            }

            // No window matched the current hour.
            return false
        }

        return true
    }

    fun isValid(): Boolean {
        return try {
            // Elvis binds tighter than &&, so a null filter set counts as valid. The source must
            // not be UNKNOWN, and every event must be valid.
            filters?.isValid() ?: true &&
                    showStatus in AdShowStatus.values() &&
                    source in AdSource.values() && source != AdSource.UNKNOWN &&
                    viewAssets.isValid() &&
                    events.fold(true) { total, data -> total && data.isValid } &&
                    viewFormats.fold(true) { total, format ->
                        total && format in ViewFormat.values()
                    }
        } catch (t: Throwable) {
            // Any exception thrown by the nested checks marks the ad invalid instead of
            // propagating.
            false
        }
    }
}
