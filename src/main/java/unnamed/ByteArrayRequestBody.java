/*
 * OkHttp request body that sends a slice of a byte array: contentSize bytes starting at offset,
 * labelled with the given media type.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody
{
    public final MediaType mediaType;
    public final int contentSize;
    public final byte[] content;
    public final int offset;
    
    public ByteArrayRequestBody(final MediaType mediaType, final byte[] content, final int contentSize, final int offset) {
        this.mediaType = mediaType;
        this.contentSize = contentSize;
        this.content = content;
        this.offset = offset;
    }
    
    @Override
    public final long contentLength() {
        // Reports contentSize rather than content.length, so it matches exactly what writeTo
        // sends.
        return this.contentSize;
    }
    
    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }
    
    @Override
    public final void writeTo(final BufferedSink byteSink) throws java.io.IOException {
        // offset + contentSize must lie within content, or the write fails.
        byteSink.write(this.content, this.offset, this.contentSize);
    }
}
