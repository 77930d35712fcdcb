/*
 * Byte-writing sink that is also a WritableByteChannel. Its write methods return the sink so calls
 * can be chained, and it exposes its SegmentBuffer, an OutputStream view, and emit,
 * emitCompleteSegments and flush for pushing out buffered data.
 */
package unnamed;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface ByteSink
extends DataSink,
WritableByteChannel {
    public SegmentBuffer buffer();

    public ByteSink emit();

    public ByteSink emitCompleteSegments();

    @Override
    public void flush();

    public OutputStream outputStream();

    public long writeAll(DataSource source);

    public ByteSink write(byte[] source);

    public ByteSink write(byte[] source, int offset, int byteCount);

    public ByteSink writeByte(int value);

    public ByteSink writeByteString(ImmutableBytes byteString);

    public ByteSink writeDecimalLong(long value);

    public ByteSink writeHexadecimalUnsignedLong(long value);

    public ByteSink writeInt(int value);

    public ByteSink writeShort(int value);

    public ByteSink writeUtf8(String string);
}
