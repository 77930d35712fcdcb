/*
 * Parcelable snapshot of fragment manager state: name lists, back stack entries, a transition
 * index and a tag. The fields are written in a fixed order for CREATOR to read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new ParcelableFactory(13);
    public ArrayList activeNames;
    public ArrayList addedNames;
    public androidx.fragment.app.b[] backStackEntries;
    public String previousTag;
    public ArrayList removedNames;
    public ArrayList savedStates;
    public ArrayList fragmentList;
    public int transitionIndex;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.activeNames);
        dest.writeStringList(this.addedNames);
        dest.writeTypedArray(this.backStackEntries, flags);
        dest.writeInt(this.transitionIndex);
        dest.writeString(this.previousTag);
        dest.writeStringList(this.removedNames);
        dest.writeTypedList(this.fragmentList);
        dest.writeTypedList(this.savedStates);
    }
}
