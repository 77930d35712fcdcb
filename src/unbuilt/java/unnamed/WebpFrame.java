package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A single frame of an animated WebP.
 * <p>
 * The frame's image data is copied into a memory buffer behind RIFF, WEBP and
 * VP8X headers so that it forms a stand-alone WebP image, which is then
 * decoded with BitmapFactory and drawn onto the canvas.
 */
public final class WebpFrame extends BaseFrame {
    public static final PorterDuffXfermode srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
    public static final PorterDuffXfermode srcMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    /**
     * Size of the headers written in front of the frame's image data.
     */
    private static final int HEADER_SIZE = 30;

    public final boolean hasAlpha;
    public final boolean hasAnimation;
    public final int chunkSize;

    public final int dataOffset;
    public final boolean hasExtra;

    public WebpFrame(WebpReader reader, FrameInfo widthData) {
        super(reader);
        frameWidth = widthData.width;
        frameHeight = widthData.height;
        frameX = widthData.x;
        frameY = widthData.y;
        frameDuration = widthData.duration;
        if (this.frameDuration == 0)
            this.frameDuration = 100;
        this.hasAlpha = (widthData.flags & 0x2) == 0x2;
        this.hasAnimation = (widthData.flags & 0x1) == 0x1;
        this.dataOffset = widthData.offset + 24;
        this.chunkSize = widthData.payloadSize - 8 * 2 + (widthData.payloadSize & 0x1);
        this.hasExtra = widthData.extra != null;
    }

    @Override
    public final Bitmap draw(Canvas canvas, Paint paint, int inSampleSize, Bitmap canvasBitmap, FrameWriter tempBuffer) {
        final WebpWriter buff = (WebpWriter) tempBuffer;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inMutable = true;
        options.inBitmap = canvasBitmap;
        final int imageSize = chunkSize;
        final int buffSize = HEADER_SIZE + imageSize;
        buff.reset(buffSize);

        // WebP header.
        buff.putFourCC("RIFF");
        buff.putUInt32(buffSize - 8);
        buff.putFourCC("WEBP");
        // VP8X chunk header.
        buff.putUInt32(ChunkTags.vp8x);
        // VP8X payload size.
        buff.putUInt32(10);
        // Flags: set when the frame carries extra data.
        buff.putByte((byte) (this.hasExtra ? 16 : 0));
        // Reserved.
        buff.putUInt24(0);
        // Width minus one.
        buff.putUInt24(frameWidth - 1);

        // Height minus one.
        buff.putUInt24((frameHeight - 1));

        try {
            // Copy the frame's image data in after the headers.
            ((WebpReader) reader).reset();
            ((WebpReader) reader).skip(dataOffset);
            ((WebpReader) reader).read(((ByteBuffer) buff.buffer).array(), ((ByteBuffer) buff.buffer).position(), imageSize);
        } catch (IOException e) {
            e.printStackTrace();
            return canvasBitmap;
        }

        // Decode, retrying without bitmap reuse if the reused bitmap is rejected.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeByteArray(((ByteBuffer) buff.buffer).array(), 0, buffSize, options);
        } catch (IllegalArgumentException e) {
            final BitmapFactory.Options mdOptions = new BitmapFactory.Options();
            mdOptions.inJustDecodeBounds = false;
            mdOptions.inSampleSize = inSampleSize;
            mdOptions.inMutable = true;
            bitmap = BitmapFactory.decodeByteArray(((ByteBuffer) buff.buffer).array(), 0, buffSize, mdOptions);
        }
        if (bitmap != null) {
            if (hasAlpha) {
                paint.setXfermode(srcMode);
            } else {
                paint.setXfermode(srcOverMode);
            }
            // Draw the bitmap object on top of the canvas with framing
            Rect srcRect = this.srcRect;
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = bitmap.getWidth();
            srcRect.bottom = bitmap.getHeight();

            Rect dstRect = this.dstRect;
            dstRect.left = (int) (frameX * 2f / inSampleSize);
            dstRect.top = (int) (frameY * 2f / inSampleSize);
            dstRect.right = (int) (frameX * 2f / inSampleSize + bitmap.getWidth());
            dstRect.bottom = (int) (frameY * 2f / inSampleSize + bitmap.getHeight());
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            return bitmap;
        }
        return canvasBitmap;
    }

}
