/*
 * Source loader for MediaStore URIs, with three modes chosen by kind. Kind 0 accepts any
 * MediaStore URI and always fetches it directly. Kind 1 accepts non-video MediaStore URIs, and any
 * other kind accepts video ones; both return a request only for small target sizes. handles
 * decides whether a URI is accepted, and decode builds a LoadRequest keyed by the URI or returns
 * null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class VideoUriLoader implements SourceLoader {
    public final int kind;
    public final Context context;

    public VideoUriLoader(Context context, int i) {
        this.kind = i;
        // Kinds 1 and 2 keep the application context rather than the one passed in; kind 0 and any
        // other kind keep the given context.
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
                break;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return UriUtils.isMediaStoreUri((Uri) obj);
            case 1:
                Uri uri = (Uri) obj;
                if (UriUtils.isMediaStoreUri(uri)) {
                    // The video test matches a whole path segment equal to "video". For example, a
                    // path /external/video/media/7 is rejected here and accepted by the default
                    // kind.
                    return !uri.getPathSegments().contains("video");
                }
                return false;
            default:
                Uri uri2 = (Uri) obj;
                if (UriUtils.isMediaStoreUri(uri2)) {
                    return uri2.getPathSegments().contains("video");
                }
                return false;
        }
    }

    @Override
    public final LoadRequest decode(Object obj, int i, int i2, LoadOptions options) {
        int i3 = this.kind;
        LoadRequest loadRequest = null;
        Context context = this.context;
        switch (i3) {
            case 0:
                Uri uri = (Uri) obj;
                return new LoadRequest(new CacheKey(uri), new UriFetcher(context, uri, 0));
            case 1:
                // Integer.MIN_VALUE for either size also returns null; for example, 512x384 yields
                // a request while 513x384 or 512x385 does not.
                Uri uri2 = (Uri) obj;
                // only small target sizes are served
                if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
                    loadRequest = new LoadRequest(new CacheKey(uri2), MediaStoreUtils.createFetcher(context, uri2, new MultiTypeHolder(1, context.getContentResolver())));
                }
                return loadRequest;
            default:
                Uri uri3 = (Uri) obj;
                if (i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384) {
                    // The default kind additionally requires the TARGET_FRAME option to be exactly
                    // -1; a missing option or any other frame value returns null.
                    Long l = (Long) options.get(FrameOptions.TARGET_FRAME);
                    if (l != null && l.longValue() == -1) {
                        loadRequest = new LoadRequest(new CacheKey(uri3), MediaStoreUtils.createFetcher(context, uri3, new WrappedTarget(1, context.getContentResolver())));
                    }
                }
                return loadRequest;
        }
    }
}
