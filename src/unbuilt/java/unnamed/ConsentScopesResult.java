/*
 * Holds a version code, major and minor version numbers and an array of Scope objects. It
 * serializes them into a Parcel as one object with four numbered fields. Creation from a Parcel
 * goes through the shared CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ConsentScopesResult extends AbstractParcelable {

  public static final Parcelable.Creator<ConsentScopesResult> CREATOR = new ParcelableCreator(12);
  public final int versionCode;

  public final int majorVersion;

  public final int minorVersion;

  public final Scope[] scopes;

  public ConsentScopesResult(
      int versionCode,
      int majorVersion,
      int minorVersion,
      Scope[] scopes
  ) {
    this.versionCode = versionCode;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.scopes = scopes;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned position is passed to finishObjectHeader at the end, closing the object that
    // fields 1 to 4 are written into.
    int beginObjectHeader = ParcelWriter.beginObjectHeader(20293, dest);
    ParcelWriter.writeFieldHeader(dest, 1, 4);
    dest.writeInt(this.versionCode);
    ParcelWriter.writeFieldHeader(dest, 2, 4);
    dest.writeInt(this.majorVersion);
    ParcelWriter.writeFieldHeader(dest, 3, 4);
    dest.writeInt(this.minorVersion);
    ParcelWriter.writeTypedArray(dest, 4, this.scopes, flags);
    ParcelWriter.finishObjectHeader(beginObjectHeader, dest);
  }

}
