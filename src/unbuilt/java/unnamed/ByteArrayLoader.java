/*
 * Reads a whole data source into memory, growing a buffer in 16 KiB steps until the source reports
 * end of input or the load is cancelled. cancelLoad may run on another thread, so the flag is
 * volatile and is checked before each read. Only a load that finishes uncancelled sets result,
 * trimmed to exactly the bytes read.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteArrayLoader extends BaseLoadTask {

  private static final int READ_BUFFER_SIZE = 16 * 1024;

  public byte[] buffer = new byte[0];
  public volatile boolean cancelled;
  public byte[] result;

  public ByteArrayLoader(
      ByteSource source,
      ImageRequest request,
      int type,
      TrackFormat tracker,
      int priority,
      Object callerContext,
      long uriSource,
      long msFinalUriSource) {
    super(source, request, type, tracker, priority, callerContext, uriSource, msFinalUriSource);
  }

  @Override
  public void load() throws UnsupportedEncodingException, DataReadException, ContentParseException, SourceReadException {
    int bytesRead = 0;
    int totalRead = 0;
    try {
      dataSource.open(dataSpec);
      // A read result of -1 marks the end of input.
      while (bytesRead != -1 && !cancelled) {
        // Ensures room for a full READ_BUFFER_SIZE read at totalRead; after 16384 bytes fill a
        // 16384-byte buffer, it grows to 32768.
        if (buffer.length < totalRead + READ_BUFFER_SIZE) {
          buffer = Arrays.copyOf(buffer, buffer.length + READ_BUFFER_SIZE);
        }
        // A read may return fewer than READ_BUFFER_SIZE bytes, so totalRead, not the buffer
        // length, marks how much is filled.
        bytesRead = dataSource.read(buffer, totalRead, READ_BUFFER_SIZE);
        if (bytesRead != -1) {
          totalRead += bytesRead;
        }
      }
      // On cancellation result is left untouched, and the partial buffer is not published.
      if (!cancelled) {
        result = Arrays.copyOf(buffer, totalRead);
      }
    } finally {
      // Runs even when open or read throws, so the source is closed on every path.
      IoUtils.closeQuietly(dataSource);
    }
  }

  @Override
  public void cancelLoad() {
    cancelled = true;
  }
}
