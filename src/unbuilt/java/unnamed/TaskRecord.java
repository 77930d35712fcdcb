/*
 * Immutable nine-field record written to a Parcel in a tagged layout: writeToParcel opens an
 * object at a start position, writes each field under ids 1 to 9, and closes it with finishObject
 * using that position; CREATOR is the Parcelable.Creator that rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaskRecord extends AbstractParcelable {
    public static final Parcelable.Creator<TaskRecord> CREATOR = new ParcelableCreator(21);
    public final int versionCode;
    public final int sessionType;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String message;
    public final int priority;
    public final int status;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObject(20293, dest);
        int intValue = this.versionCode;
        // Each primitive is preceded by a header with its field id and byte size, 4 for int and 8
        // for long.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(intValue);
        intValue = this.sessionType;
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(intValue);
        // The field this.flags, not the writeToParcel parameter of the same name, is written as
        // field 3.
        intValue = this.flags;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(intValue);
        long longValue = this.startTime;
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(longValue);
        longValue = this.endTime;
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(longValue);
        // The two strings go through writeString under ids 6 and 7, between the longs and the last
        // two ints.
        ParcelWriter.writeString(dest, 6, this.title);
        ParcelWriter.writeString(dest, 7, this.message);
        intValue = this.priority;
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(intValue);
        intValue = this.status;
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(intValue);
        ParcelWriter.finishObject(headerStart, dest);
    }

    public TaskRecord(int versionCode, int sessionType, int flags, long startTime, long endTime, String title, String message, int priority, int status) {
        this.versionCode = versionCode;
        this.sessionType = sessionType;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.message = message;
        this.priority = priority;
        this.status = status;
    }
}
