/*
 * IOException for a failed load that keeps only its cause; the request, URI, map and byte count
 * are not stored.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.Map;

public final class LoadFailedException extends IOException {
    public LoadFailedException(DataSpec imageRequest, Uri uri, Map map, long bytesLoaded, Exception cause) {
        super(cause);
    }
}
