/*
 * Pairs a campaign id with its start and expiry dates. It parcels them so the values can travel
 * between Android components.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

/**
 * Holds information about when a campaign was started and when it expires.
 */
data class AOGParticipateInfo(
    /**
     * campaign identification
     */
    val campaignId: Long,
    /**
     * Time the campaign was started
     */
    val participatedAt: Date,
    /**
     * Expiration of the campaign
     */
    val expireAt: Date
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(campaignId)
        // Both dates go through Java serialization. The creator reads the id first, then the two
        // dates in this same order, and casts each one back to Date.
        parcel.writeSerializable(participatedAt)
        parcel.writeSerializable(expireAt)
    }
    override fun describeContents() = 0
    class Creator: Parcelable.Creator<AOGParticipateInfo> {
        override fun createFromParcel(parcel: Parcel)
            = AOGParticipateInfo(parcel.readLong(), parcel.readSerializable() as Date, parcel.readSerializable() as Date)
        override fun newArray(size: Int): Array<AOGParticipateInfo?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField val CREATOR = Creator()
    }
}
