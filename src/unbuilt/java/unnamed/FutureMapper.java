/*
 * Future transform whose behaviour is set by kind. Kind 0 rethrows a status exception as a mapped
 * exception carrying the status code, message and original cause. Any kind other than 0 or 1
 * ignores its input and returns a completed future holding an empty string.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureMapper implements FutureTransform {
    
    public static final FutureMapper EXCEPTION_MAPPER = new FutureMapper(0);
    public static final FutureMapper URI_MAPPER = new FutureMapper(2);
    public final int kind;

    public FutureMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(final Object input) {
        switch (this.kind) {
            case 0: {
                final StatusException error = (StatusException)input;
                throw new MappedException(error.status.code, error.getMessage(), error);
            }
            case 1: {
                final ConfigEntry config = (ConfigEntry)input;
                throw null;
            }
            default: {
                final Uri uri = (Uri)input;
                return FutureUtils.immediate("");
            }
        }
    }
}
