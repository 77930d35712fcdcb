/*
 * Parcelable record holding a timestamp, payload bytes, a label, a Bundle of extras, int flags, an
 * expiry and a key. CREATOR rebuilds it from a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableCreator2(25);

    public final int flags;
    public final Bundle extras;
    public byte[] payload;
    public final String label;
    public String key;
    public final long expiry;
    public final long timestamp;

    public ParcelableEntry(long timestamp, byte[] payload, String label, Bundle extras, int flags, long expiry, String key) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.label = label;
        this.extras = extras;
        this.flags = flags;
        this.expiry = expiry;
        this.key = key;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written as numbered entries 1 to 7 inside one object header, with explicit
        // headers giving sizes of 8 for each long and 4 for the int. finishObjectHeader must close
        // the header opened here so that the total length is filled in.
        int headerStart = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.expiry);
        ParcelWriter.writeString(parcel, 7, this.key);
        ParcelWriter.finishObjectHeader(headerStart, parcel);
    }
}
