/*
 * Holds the display strings for an offer's thumbnail, titles, detail screen, instructions and
 * notice, and parcels them so they can pass between Android components.
 */
package co.vellezo.g.offerwall.model.entity

import android.os.Parcel
import android.os.Parcelable

data class AOGViewAssets(
  val thumbnailIcon: String,
  val thumbnailFeed: String?,
  val title: String,
  val subtitle: String,
  val navigationTitle: String,
  val detailTitle: String,
  val detailSubtitle: String,
  val detailImage: String?,
  val instructions: String,
  val notice: String
) : Parcelable {
  /**
   * Returns 0 because no field holds a file descriptor.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes the ten fields in declaration order; createFromParcel must read them back in exactly
   * this order, since a Parcel carries no field names.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(thumbnailIcon)
    dest.writeString(thumbnailFeed)
    dest.writeString(title)
    dest.writeString(subtitle)
    dest.writeString(navigationTitle)
    dest.writeString(detailTitle)
    dest.writeString(detailSubtitle)
    dest.writeString(detailImage)
    dest.writeString(instructions)
    dest.writeString(notice)

  }

  companion object CREATOR : Parcelable.Creator<AOGViewAssets> {
    override fun createFromParcel(parcel: Parcel): AOGViewAssets {
      // Only thumbnailFeed and detailImage may come back null; any other missing string throws
      // NullPointerException through the !! operator.
      return AOGViewAssets(
        thumbnailIcon = parcel.readString()!!,
        thumbnailFeed = parcel.readString(),
        title = parcel.readString()!!,
        subtitle = parcel.readString()!!,
        navigationTitle = parcel.readString()!!,
        detailTitle = parcel.readString()!!,
        detailSubtitle = parcel.readString()!!,
        detailImage = parcel.readString(),
        instructions = parcel.readString()!!,
        notice = parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<AOGViewAssets?> {
      return arrayOfNulls(size)
    }
  }
}
