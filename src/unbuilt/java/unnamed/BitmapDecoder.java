/*
 * Decodes images into bitmap resources from several kinds of source, and mode selects which one.
 * Mode 0 decodes a platform ImageDecoder source, mode 1 a ByteBuffer, mode 2 wraps an existing
 * bitmap, and any other mode reads an InputStream fully and decodes the bytes. handles decides
 * whether this decoder accepts a source, and decode produces the resource. Both use the same mode,
 * so a source passed to decode must be of the type that mode casts to. The delegate is cast to a
 * different type in each mode and must match it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class BitmapDecoder implements ImageResourceDecoder {
    public final int mode;
    public final Object delegate;

    /**
     * Mode 1 gets an ImageDecodeDelegate, and every other mode gets a BitmapRecycler. That fits
     * modes 0 and 1 only. Modes 2 and up need the two-argument constructor with a matching
     * delegate.
     */
    public BitmapDecoder(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.delegate = new ImageDecodeDelegate(2);
                return;
            default:
                this.delegate = new BitmapRecycler(11);
                return;
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        int i = this.mode;
        boolean z = true;
        if (i == 0) {
            ArgChecks.checkSource(source);
            return true;
        }
        if (i == 1) {
            ((ByteBuffer) source).getClass();
            options.getClass();
        } else {
            if (i == 2) {
                BitmapSource bitmapSource = (BitmapSource) source;
            } else {
                // Stream sources are rejected unless the header shows an animated GIF, APNG, WebP
                // or AVIF whose decoding is not disabled by its option flag.
                InputStream inputStream = (InputStream) source;
                // true when any animated format is detected whose decoding is not disabled
                return (((Boolean) options.get(DecodeFlags.disableGif)).booleanValue() || !GifDetector.isAnimatedGif(new HeaderReader(inputStream)))
                        && (((Boolean) options.get(DecodeFlags.disableApng)).booleanValue() || !AppUtils.isAnimatedPng(new HeaderReader(inputStream)))
                        && (((Boolean) options.get(DecodeFlags.disableWebp)).booleanValue() || !CommonUtils.isAnimatedWebp(new HeaderReader(inputStream)))
                        && (((Boolean) options.get(DecodeFlags.disableAvif)).booleanValue() || !InsetsUtils.isAnimatedAvif(new HeaderReader(inputStream))) ? false : z;
            }
        }
        // Buffer and bitmap sources are always accepted once the non-null checks pass.
        return true;
    }

    @Override
    public final DecodedResource decode(Object source, int i, int i2, DecodeOptions options) throws IOException {
        int i3 = this.mode;
        if (i3 == 0) {
            return decodeImageSource((ImageDecoder.Source) source, i, i2, options);
        }
        if (i3 == 1) {
            ByteBuffer byteBuffer = (ByteBuffer) source;
            byteBuffer.getClass();
            options.getClass();
            ImageDecodeDelegate decodeDelegate = (ImageDecodeDelegate) this.delegate;
            AtomicReference bufferRef = SharedBuffers.bufferRef;
            // The buffer is wrapped as a source and decoded by the ImageDecodeDelegate at the
            // requested size.
            return decodeDelegate.decodeFrom(new ByteBufferSource(byteBuffer), i, i2, options);
        } else if (i3 != 2) {
            InputStream inputStream = (InputStream) source;
            // The stream is copied in 16384-byte chunks. A 40000-byte stream reads 16384, 16384
            // and 7232 bytes, then -1 ends the loop.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
            boolean z = false;
            try {
                byte[] bArr = new byte[16384];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, read);
                }
                byteArrayOutputStream.flush();
            } catch (IOException unused) {
                // A read failure is not rethrown. It leaves the bytes unset, so decode returns
                // null instead.
                z = true;
            }
            byte[] byteArray = !z ? byteArrayOutputStream.toByteArray() : null;
            if (byteArray != null) {
                return ((ImageDecodeDelegate) this.delegate).decodeBuffer(ByteBuffer.wrap(byteArray), i, i2, options);
            }
            return null;
        } else {
            // No decoding happens here: the existing bitmap is wrapped together with the
            // BitmapStore delegate.
            return BitmapResultHolder.obtain((BitmapStore) this.delegate, ((BitmapSource) source).getBitmap());
        }
    }

    public BitmapResultHolder decodeImageSource(ImageDecoder.Source source, int i, int i2, DecodeOptions options) throws IOException {
        // The listener receives the requested width, height and options, so the platform decoder
        // can size the bitmap from them.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DecodeSizeListener(i, i2, options));
        // The logged line compares actual and requested sizes, and it is built only when verbose
        // logging (level 2) is on for this tag.
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v("BitmapImageDecoder", "Decoded [" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] for [" + i + "x" + i2 + "]");
        }
        return new BitmapResultHolder((BitmapRecycler) this.delegate, bitmap);
    }

    /**
     * The caller supplies the delegate, which must be of the type the chosen mode casts to.
     */
    public BitmapDecoder(int mode, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
    }
}
