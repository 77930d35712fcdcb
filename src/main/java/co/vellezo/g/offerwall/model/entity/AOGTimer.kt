/*
 * Describes a labeled time window, checked against the device clock on every call, and parcels its
 * text and two Dates between Android components.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class AOGTimer(val text: String, val startAt: Date, val endAt: Date) : Parcelable {

  fun isActive(): Boolean {
    val currentTime = Date()
    // Both bounds are exclusive, so exactly at startAt or endAt it reports inactive.
    return currentTime.after(startAt) && currentTime.before(endAt)
  }

  val remainingTime: Long
    get() {
      val currentTime = Date()
      // Before startAt this gives the full gap to endAt, not the window length; after endAt it is
      // clamped to 0.
      return if (currentTime.before(endAt)) {
        val endTime = endAt.time
        val startTime = currentTime.time
        endTime - startTime
      } else {
        0L
      }
    }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(text)
    dest.writeSerializable(startAt)
    dest.writeSerializable(endAt)
  }

  companion object CREATOR : Parcelable.Creator<AOGTimer> {
    override fun createFromParcel(parcel: Parcel): AOGTimer {
      return AOGTimer(
        text = parcel.readString()!!,
        startAt = parcel.readSerializable() as Date,
        endAt = parcel.readSerializable() as Date
      )
    }

    override fun newArray(size: Int): Array<AOGTimer?> {
      return arrayOfNulls(size)
    }
  }
}
