package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

public final class LoadFailedException extends IOException {
    /**
     * Only the cause is kept. The request, uri, map and byte count are dropped.
     */
    public LoadFailedException(ImageRequest imageRequest, Uri uri, Map map, long bytesLoaded, Exception cause) {
        super(cause);
    }
}
