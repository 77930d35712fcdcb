/*
 * Builds a ResourceDecoder chosen by kind. The registry is consulted only for the kinds that wrap
 * a loader already registered there.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class LoaderFactory implements DecoderFactory {
    /**
     * Shared factory for kind 0, which always hands back the same SimpleLoader.DEFAULT.
     */
    public static final LoaderFactory DEFAULT_FACTORY = new LoaderFactory(0);
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final ResourceDecoder build(LoaderRegistry registry) {
        // Kind 0 returns a shared instance; every other kind creates a new decoder on each build
        // call.
        switch (this.kind) {
            case 0:
                return SimpleLoader.DEFAULT;
            case 1:
                return new SimpleLoader(1);
            case 2:
                return new SimpleLoader(2);
            case 3:
                return new WrappingLoader(0, new Log2(13));
            case 4:
                return new WrappingLoader(0, new BytesCodecHelper());
            case 5:
                return new SimpleLoader(3);
            case 6:
                return new SimpleLoader(4);
            case 7:
                return new SimpleLoader(5);
            case 8:
                // Kinds 8 to 10 look up the registry's loader from Uri to the named target type
                // and wrap it with mode 0.
                return new UriLoader(registry.getLoader(Uri.class, AssetFileDescriptor.class), 0);
            case 9:
                return new UriLoader(registry.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
            case 10:
                return new UriLoader(registry.getLoader(Uri.class, InputStream.class), 0);
            case 11:
                return new SimpleLoader(7);
            case 12:
                // Kind 12 wraps the ModelUrl-to-InputStream loader with mode 1, unlike the Uri
                // kinds above.
                return new UriLoader(registry.getLoader(ModelUrl.class, InputStream.class), 1);
            // Every other kind, including negatives and anything above 12, wraps the
            // ModelUrl-to-InputStream loader in a UrlStreamLoader.
            default:
                return new UrlStreamLoader(registry.getLoader(ModelUrl.class, InputStream.class));
        }
    }
}
