/*
 * Parcelable set of DRM scheme data with an optional schema type, ordered by UUID through its own
 * compare method. Construction sorts the array in place, and withSchemaType derives copies that
 * share the same array. Equality and hashing cover the schema type and the array contents in
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class DrmInitData implements Comparator, Parcelable {
    public static final Parcelable.Creator<DrmInitData> CREATOR = new ParcelableFactory(10);
    public int cachedHashCode;
    public final String schemaType;
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public DrmInitData(String str, boolean cloneSchemeDatas, SchemeData... schemeDataArr) {
        this.schemaType = str;
        // Arrays.sort works in place, so the varargs constructor clones the array to leave the
        // caller's copy untouched. The ArrayList path skips the clone because toArray already
        // returns a new array.
        schemeDataArr = cloneSchemeDatas ? (SchemeData[]) schemeDataArr.clone() : schemeDataArr;
        this.schemeDatas = schemeDataArr;
        this.schemeDataCount = schemeDataArr.length;
        Arrays.sort(schemeDataArr, this);
    }

    public DrmInitData(String str, ArrayList arrayList) {
        this(str, false, (SchemeData[]) arrayList.toArray(new SchemeData[0]));
    }

    /**
     * Reads fields in the order writeToParcel writes them and keeps the array in the order it was
     * written, without sorting again.
     */
    public DrmInitData(Parcel parcel) {
        this.schemaType = parcel.readString();
        SchemeData[] schemeDataArr = (SchemeData[]) parcel.createTypedArray(SchemeData.CREATOR);
        int i = Util.SDK_INT;
        this.schemeDatas = schemeDataArr;
        this.schemeDataCount = schemeDataArr.length;
    }

    public final DrmInitData withSchemaType(String str) {
        if (Objects.equals(this.schemaType, str)) {
            return this;
        }
        return new DrmInitData(str, false, this.schemeDatas);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        SchemeData first = (SchemeData) obj;
        SchemeData second = (SchemeData) obj2;
        UUID uuid = Constants.COMMON_UUID;
        // An entry with COMMON_UUID compares greater than the second entry unless that one also
        // has it. Otherwise the UUIDs compare by their natural order.
        if (uuid.equals(first.uuid)) {
            return uuid.equals(second.uuid) ? 0 : 1;
        }
        return first.uuid.compareTo(second.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DrmInitData.class != obj.getClass()) {
            return false;
        }
        DrmInitData other = (DrmInitData) obj;
        return Objects.equals(this.schemaType, other.schemaType) && Arrays.equals(this.schemeDatas, other.schemeDatas);
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet. With a null schema type the hash is just
        // Arrays.hashCode of the array.
        if (this.cachedHashCode == 0) {
            String str = this.schemaType;
            this.cachedHashCode = (str == null ? 0 : str.hashCode() * 31) + Arrays.hashCode(this.schemeDatas);
        }
        return this.cachedHashCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.schemaType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public DrmInitData(SchemeData... schemeDataArr) {
        this(null, true, schemeDataArr);
    }
}
