/*
 * Turns an encoded image byte array into a bitmap of exactly the requested width and height. It
 * decodes either the whole image or a region worked out from the destination offsets. All decodes
 * run under one class-wide lock, and any exception is logged and reported as null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

public final class RegionBitmapDecoder implements BitmapRegionSource {
    /**
     * Static, so every instance shares it and at most one decode runs at a time across the class.
     */
    public static final Object DECODE_LOCK;
    public final byte[] data;
    public final int dataLength;
    public final ImageSize imageSize;

    static {
        DECODE_LOCK = new Object();
    }

    public RegionBitmapDecoder(final ImageSize imageSize, final byte[] data) {
        this.imageSize = imageSize;
        this.data = data;
        this.dataLength = this.data.length;
    }

    @Override
    public final Bitmap decode(final int width, final int height, final int offsetX, final int offsetY, final int fullWidth, final int fullHeight, final boolean cropRegion) {
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // API 26 and up ask for sRGB output; inScaled false keeps the decoded pixel size
            // independent of screen density.
            if (Build.VERSION.SDK_INT >= 26) {
                BitmapOptionsCompat.setPreferredColorSpace(options, ColorSpaceCompat.srgb());
            }
            options.inScaled = false;
            Bitmap bitmap;
            if (cropRegion) {
                // Scale is source pixels per unit of the full destination size. With
                // imageSize.width 2000, fullWidth 1000, offsetX -100 and width 300, scaleX is 2,
                // left is 200 and right is 800.
                final float scaleX = this.imageSize.width / fullWidth;
                final float scaleY = this.imageSize.height / fullHeight;
                final int left = (int) (-offsetX * scaleX);
                final int top = (int) (-offsetY * scaleY);
                final Rect rect = new Rect(left, top, (int) (width * scaleX) + left, (int) (height * scaleY) + top);
                synchronized (RegionBitmapDecoder.DECODE_LOCK) {
                    final BitmapRegionDecoder decoder;
                    // API 31 and up use RegionDecoderCompat; older versions use the offset and
                    // length overload with isShareable true.
                    if (Build.VERSION.SDK_INT >= 31) {
                        decoder = RegionDecoderCompat.newInstance(this.data, this.dataLength);
                    }
                    else {
                        decoder = BitmapRegionDecoder.newInstance(this.data, 0, this.dataLength, true);
                    }
                    try {
                        bitmap = decoder.decodeRegion(rect, options);
                    }
                    finally {
                        // The finally block frees the native decoder even when decodeRegion
                        // throws.
                        decoder.recycle();
                    }
                }
            }
            else {
                synchronized (RegionBitmapDecoder.DECODE_LOCK) {
                    bitmap = BitmapFactory.decodeByteArray(this.data, 0, this.dataLength, options);
                }
            }
            // A bitmap of the wrong size is scaled to width by height and the unscaled one is
            // recycled, so only the scaled copy remains.
            if (bitmap != null && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
                final Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap.recycle();
                return scaled;
            }
            return bitmap;
        }
        catch (final Exception ex) {
            // Only Exception subclasses are caught here; errors such as OutOfMemoryError are
            // passed on.
            Log.e(RegionBitmapDecoder.class.getSimpleName(), "bitmap decoding error", ex);
            return null;
        }
    }

    @Override
    public final ImageSize getSize() {
        return this.imageSize;
    }
}
