/*
 * Holds four icon URL-or-name strings, normal and disabled each with a dark variant, and
 * implements Parcelable by hand.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

data class RewardIcon(
    val normal: String,
    val normalDark: String,
    val disabled: String,
    val disabledDark: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(normal)
        writeString(normalDark)
        writeString(disabled)
        writeString(disabledDark)
    }

    companion object CREATOR : Parcelable.Creator<RewardIcon> {
        /**
         * Each read uses !!, so a null string in the parcel throws instead of building an icon.
         */
        override fun createFromParcel(parcel: Parcel) = RewardIcon(
            normal = parcel.readString()!!,
            normalDark = parcel.readString()!!,
            disabled = parcel.readString()!!,
            disabledDark = parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<RewardIcon>(size)
    }
}
