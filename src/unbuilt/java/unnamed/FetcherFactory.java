/*
 * Factory whose kind, fixed at construction, selects one of three data types: 0 for ByteBuffer, 1
 * for an untyped object, any other value for ParcelFileDescriptor. getDataClass and createFetcher
 * switch on the same kind, so each instance pairs a data class with its matching handler.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class FetcherFactory implements DataHandlerFactory {
    public final int kind;

    public FetcherFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (this.kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // For kind 1 no data class is reported; callers get UnsupportedOperationException,
                // while createFetcher still builds a handler for that kind.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final DataHandler createFetcher(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if obj is not a ByteBuffer.
                ByteBuffer data = (ByteBuffer) obj;
                return new ArgumentSpec(4, data);
            case 1:
                return new ArgumentSpec(8, obj);
            default:
                // Any kind other than 0 or 1 wraps the descriptor in Glide's
                // ParcelFileDescriptorRewinder.
                ParcelFileDescriptor data2 = (ParcelFileDescriptor) obj;
                return new ParcelFileDescriptorRewinder(data2);
        }
    }
}
