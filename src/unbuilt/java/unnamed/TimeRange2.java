/*
 * Parcelable that holds a start time, an end time and integer flags. writeToParcel opens an object
 * header, writes each value after a header that carries its field id (1 start, 2 flags, 3 end) and
 * its byte size (8 for longs, 4 for the int), then finishes the header. The creator reads the
 * values back by those ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimeRange2
extends AbstractParcelable {
    public static final Parcelable.Creator<TimeRange2> CREATOR = new ParcelableCreator(27);
    public final long endTime;
    public final int flags;
    public final long startTime;

    public TimeRange2(int flags, long startTime, long endTime) {
        this.startTime = startTime;
        this.flags = flags;
        this.endTime = endTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
