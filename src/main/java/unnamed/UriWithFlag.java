/*
 * Immutable pair of a Uri and a boolean with value equality over both fields.
 */
package unnamed;

import android.net.Uri;

public final class UriWithFlag {
    public final Uri uri;

    public final boolean flag;

    public UriWithFlag(boolean flag, Uri uri) {
        this.uri = uri;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact runtime classes, so null or any other class returns false before the
        // cast.
        if (!UriWithFlag.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        obj.getClass();
        UriWithFlag uriWithFlag = (UriWithFlag) obj;
        return this.uri.equals(uriWithFlag.uri) && this.flag == uriWithFlag.flag;
    }

    @Override
    public final int hashCode() {
        // Hash is uri hash times 31 plus the flag hash; uri must be non-null here and in equals.
        return Boolean.hashCode(this.flag) + (this.uri.hashCode() * 31);
    }
}
