/*
 * Describes one step of an event with its title, reward and completed or expired flags. It
 * implements Parcelable so instances can be passed between Android components through a Parcel.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

data class AOGEvent(
    val id: Long,
    val step: Int,
    /**
     * Title of event
     */
    val title: String,
    /**
     * reward for goal completion
     */
    val reward: Int,
    /**
     * Whether the event is completed
     */
    val isCompleted: Boolean,
    /**
     * If true, this event has expired.
     */
    val isExpired: Boolean,
): Parcelable {
    /**
     * Fields are written in constructor order, with booleans stored as 0 or 1. createFromParcel
     * must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(step)
        parcel.writeString(title)
        parcel.writeInt(reward)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
    }

    override fun describeContents() = 0

    class Creator: Parcelable.Creator<AOGEvent> {
        override fun createFromParcel(parcel: Parcel): AOGEvent {
            return AOGEvent(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<AOGEvent?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR = Creator()
    }
}
