/*
 * Carries a result code, result data and extra data across a Parcel. Each of the three values is
 * written as a numbered field in a single object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends AbstractParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreator(20);

    public final int code;

    public final ResultData data;

    public final ExtraData extras;

    public ResultParcel(int i, ResultData resultData, ExtraData extraData) {
        this.code = i;
        this.data = resultData;
        this.extras = extraData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The three fields are written with ids 1, 2 and 3 between beginObjectHeader and
        // finishObjectHeader, which must enclose them. The int gets an explicit header with size 4
        // before its value.
        int objectHeader = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.data, i);
        ParcelWriter.writeParcelable(parcel, 3, this.extras, i);
        ParcelWriter.finishObjectHeader(objectHeader, parcel);
    }
}
