/*
 * Holds one ad's data and its reward events, and derives reward totals, status checks and a sort
 * priority from them. The reward total is summed from the events during construction and fixed
 * into the unit strings and the macro map. The macro method fills text templates in three passes:
 * the app assets' own macros, then the reward macro map, then {REWARD_STR} expansion. The object
 * crosses Android components as a Parcelable, so writeToParcel and the nested Creator must write
 * and read the fields in exactly the same order.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import co.vellezo.g.offerwall.model.enums.AOGShowStatus
import co.vellezo.g.offerwall.model.enums.AOGSource
import co.vellezo.g.offerwall.model.enums.AOGViewFormat
import co.vellezo.g.offerwall.model.ext.commaSeparated
import co.vellezo.g.offerwall.model.ext.daysLeft
import co.vellezo.g.offerwall.model.ext.replaceMap
import java.util.Date

data class AOGPubAd(
        val adId: Long,
        val name: String,
        val priority: Float,
        val campaignId: Long,
        val campaignSetId: Long,
        val participateInfo: AOGParticipateInfo?,
        val actionUrl: String,
        val isNew: Boolean,
        val startAt: Date,
        val showStatus: AOGShowStatus,
        val source: AOGSource,
        val viewAssets: AOGViewAssets,
        val events: List<AOGEvent>,
        val viewFormats: List<AOGViewFormat>,
        val status: PubAdStatus,
        val conversionDurationInDays: Int,
        val isVisible: Boolean,
        val pubAppAssets: AOGPubAppAssets,
        val pubAdType: PubAdType,
        val timer: AOGTimer?) : Parcelable, PubAds {
    /**
     * Computed once at construction from the reward getter, so it relies on events already being
     * set. A reward of 0 or 1 takes the singular unit: with events of 100 and 50, reward is 150
     * and the plural unit is used.
     */
    val rewardStrUnitOnly = if (reward <= 1) {
        "${reward.commaSeparated()} ${pubAppAssets.rewardUnitSingular}"
    } else {
        "${reward.commaSeparated()} ${pubAppAssets.rewardUnitPlural}"
    }
    private val rewardUnit = if (reward <= 1) {
        pubAppAssets.rewardUnitSingular
    } else {
        pubAppAssets.rewardUnitPlural
    }
    /**
     * Built once per instance, so each macro call reuses these strings rather than summing the
     * events again.
     */
    private val macroMap = mapOf(
            "{REWARD}" to reward.commaSeparated(),
            "{REWARD_UNIT}" to rewardUnit,
            "{REWARD_STR_UNIT_ONLY}" to rewardStrUnitOnly,
            "{REWARD_STR_INITIAL}" to "${pubAppAssets.rewardName} ${reward.commaSeparated()} ${pubAppAssets.rewardUnitInitial}",
            "{REWARD_STR_UNIT_ONLY_INITIAL}" to "${reward.commaSeparated()} ${pubAppAssets.rewardUnitInitial}")

    private fun replaceMacro(input: String) = macroMap.replaceMap(input)

    /**
     * The reward template gets its own macro pass before it is put in place of {REWARD_STR}, so
     * macros inside the template are filled as well.
     */
    private fun replaceRewardStr(input: String) = input.replace("{REWARD_STR}", replaceMacro(pubAppAssets.rewardStrTemplate))

    private fun supports(viewFormat: AOGViewFormat) = viewFormat in viewFormats

    // The ad's own priority plus a fixed offset that depends on its status.
    val campaignPriority: Float
        get() = priority + when (status) {
            // The offsets are 1000 apart, so while priorities differ by less than 1000, status
            // decides the order first: IN_PROGRESS, then NORMAL, COMPLETED, EXPIRED. For example,
            // IN_PROGRESS with priority 2.5 gives 6002.5.
            PubAdStatus.NORMAL -> 5000
            PubAdStatus.IN_PROGRESS -> 6000
            PubAdStatus.COMPLETED -> 4000
            PubAdStatus.EXPIRED -> 3000
        }

    val completedEventCount: Int
        get() = events.count { it.isCompleted }

    /**
     * Null when there is no participation info or it has no expiry date.
     */
    val daysLeft: Int?
        get() = participateInfo?.expireAt?.daysLeft()

    /**
     * Sums only completed events. With events of 100 (completed) and 50 (open), earnReward is 100
     * while reward is 150.
     */
    val earnReward: Int
        get() = events
                .filter {
                    it.isCompleted
                }
                .fold(0) { acc, event ->
                    acc + event.reward
                }

    val reward: Int
        get() = events.fold(0) { acc, event -> acc + event.reward }

    val supportsFeedFormat: Boolean
        get() = supports(AOGViewFormat.FEED)

    val supportsListFormat: Boolean
        get() = supports(AOGViewFormat.LIST)

    val totalEventCount: Int
        get() = events.count()

    val isAttendable: Boolean
        get() = status == PubAdStatus.NORMAL || status == PubAdStatus.IN_PROGRESS

    val isCompleted: Boolean
        get() = status == PubAdStatus.COMPLETED

    val isDirectAd: Boolean
        get() = source == AOGSource.DIRECT

    val isExpired: Boolean
        get() = status == PubAdStatus.EXPIRED

    val isInProgress: Boolean
        get() = status == PubAdStatus.IN_PROGRESS

    /**
     * Counts events, not their reward values, so two events that each pay 0 still count as
     * multi-reward.
     */
    val isMultiReward: Boolean
        get() = events.count() > 1

    val isNetworkAd: Boolean
        get() = source == AOGSource.NETWORK

    /**
     * The passes run innermost first: the app assets' macros, then the reward map, and
     * {REWARD_STR} last.
     */
    fun macro(input: String): String =
            replaceRewardStr(replaceMacro(pubAppAssets.macro(input)))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(adId)
        parcel.writeString(name)
        parcel.writeFloat(priority)
        parcel.writeLong(campaignId)
        parcel.writeLong(campaignSetId)
        // A nullable child is preceded by a 0/1 flag that tells the reader whether to build it.
        if (participateInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            participateInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionUrl)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeSerializable(startAt)
        // Enums are written by name and read back with valueOf, so renaming a constant makes
        // reading fail for data written under the old name.
        parcel.writeString(showStatus.name)
        parcel.writeString(source.name)
        viewAssets.writeToParcel(parcel, flags)
        // Each list is written as its count followed by its items. The reader uses that count to
        // know how many items to read.
        events.apply {
            parcel.writeInt(count())
            forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        viewFormats.apply {
            parcel.writeInt(count())
            forEach {
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(status.name)
        parcel.writeInt(conversionDurationInDays)
        parcel.writeInt(if (isVisible) 1 else 0)
        pubAppAssets.writeToParcel(parcel, flags)
        parcel.writeString(pubAdType.name)
        if (timer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            timer.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because none of the written fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AOGPubAd> {
        override fun createFromParcel(parcel: Parcel): AOGPubAd {
            return AOGPubAd(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt().let {
                        // Reads the flag first, so it must match the 0/1 written before
                        // participateInfo.
                        if (it == 0) null else AOGParticipateInfo.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                    AOGShowStatus.valueOf(parcel.readString()!!),
                    AOGSource.valueOf(parcel.readString()!!),
                    AOGViewAssets.CREATOR.createFromParcel(parcel),
                    mutableListOf<AOGEvent>().also { events ->
                        val count = parcel.readInt()
                        // Reads exactly as many events as the count written in front of them. Any
                        // mismatch shifts every field read after this point.
                        for (i in 0 until count) {
                            events.add(AOGEvent.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<AOGViewFormat>().also { formats ->
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            formats.add(AOGViewFormat.valueOf(parcel.readString()!!))
                        }
                    },
                    PubAdStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcelableCreator<AOGPubAppAssets>().createFromParcel(parcel),
                    PubAdType.valueOf(parcel.readString()!!),
                    parcel.readInt().let {
                        if (it == 0) null else AOGTimer.CREATOR.createFromParcel(parcel)
                    })
        }

        override fun newArray(size: Int): Array<AOGPubAd?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Makes CREATOR a static field, which is where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AOGPubAd> = Creator()
    }
}
