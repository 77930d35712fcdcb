package unnamed;

import android.net.Uri;

/** Holds a {@link Uri} with a length and a type. */
public final class UriEntry{public final Uri uri;
    public final long length;
    public final int type;

    public UriEntry(Uri uri, long length, int type) {
        this.uri = uri;
        this.length = length;
        this.type = type;
    }
}
