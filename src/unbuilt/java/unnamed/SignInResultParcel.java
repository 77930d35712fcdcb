/*
 * Holds a version code, an account, a request code and a signed-in account, and writes them to a
 * Parcel as fields numbered 1 to 4 in constructor order. All four fields sit inside one object
 * header that is opened before the first field and closed after the last. The shared CREATOR
 * provides the reading side.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultParcel extends AbstractParcelable {

    public final int versionCode;
    public final Account account;
    public final int requestCode;
    public final GoogleSignInAccount signInAccount;

    public SignInResultParcel(int versionCode,
                              Account account,
                              int requestCode,
                              GoogleSignInAccount signInAccount) {
        super();
        this.versionCode = versionCode;
        this.account = account;
        this.requestCode = requestCode;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position must reach finishObjectHeader, so the two calls bracket
        // every field write.
        int headerStart = ParcelWriter.beginObjectHeader(20293, dest);
        // The int fields get an explicit header with their field id, and the int value follows
        // directly after it.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.versionCode);
        // The parcelable fields pass their field id straight to writeParcelable, along with the
        // caller's flags.
        ParcelWriter.writeParcelable(dest, 2, this.account, flags);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.requestCode);
        ParcelWriter.writeParcelable(dest, 4, this.signInAccount, flags);
        ParcelWriter.finishObjectHeader(headerStart, dest);
    }

    /**
     * Android reads Parcelable classes through a static field named CREATOR.
     */
    public static final Parcelable.Creator<SignInResultParcel> CREATOR = new ParcelableCreator(22);
}
