/*
 * Reads text lines from a file stream through an 8192-byte buffer, where pos and end bound the
 * bytes not yet consumed. readLine and close both lock on the stream. A closed reader has a null
 * buffer, which makes later reads throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
	public final FileInputStream input;
	public final Charset charset;
	public byte[] buffer;
	public int pos, end;

	public LineReader(FileInputStream in, Charset charset) {
		// A null charset, or any charset other than the supported one, ends construction with the
		// NullPointerException raised by throw null.
		if (charset == null) {
			throw null;
		}
		if (!charset.equals(Charsets.SUPPORTED)) {
			CastErrorReporter.reportError("Unsupported encoding");
			throw null;
		}
		this.input = in;
		this.charset = charset;
		this.buffer = new byte[8192];
	}

	@Override
	public final void close() throws IOException {
		synchronized (input) {
			if (buffer != null) {
				buffer = null;
				input.close();
			}
		}
	}

	/**
	 * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
	 * this end of line marker is not included in the result.
	 *
	 * @return the next line from the input.
	 * @throws IOException if the stream is closed or another IOException occurs.
	 */
	public final String readLine() throws IOException {
		synchronized (input) {
			if (buffer == null) {
				throw new IOException("LineReader is closed");
			}
			// Read more data if we are at the end of the buffered data.
			if (pos >= end) {
				var res = input.read(buffer, 0, buffer.length);
				if (res == -1) {
					throw new EOFException();
				}
				pos = 0;
				end = res;
			}
			// Try to find LF in the buffered data and return the line if successful.
			for (int i = pos; i != end; ++i) {
				if (buffer[i] == '\n') {
					int newPos = i + 1;
					// A CR right before the LF is dropped, so "ab\r\n" yields "ab". When the LF is
					// the first unread byte, the line is empty and no earlier byte is examined.
					if (i != pos && buffer[i - 1] == '\r') {
						i--;
					}
					var res = new String(buffer, pos, i - pos, charset.name());
					pos = newPos;
					return res;
				}
			}
			// Let's anticipate up to 80 characters on top of those already read.
			var out = new LineOutputStream(this, end - pos + 80);
			while (true) {
				out.write(buffer, pos, end - pos);
				// Setting end to -1 before refilling means that, if the stream ends, no stale
				// bytes count as unread on the next call.
				end = -1;
				int res = input.read(buffer, 0, buffer.length);
				if (res == -1) {
					break;
				}
				// Scan for LF in the data in the buffer.
				pos = 0;
				end = res;
				for (int i = pos; i != end; ++i) {
					if (buffer[i] == '\n') {
						if (i != pos) {
							out.write(buffer, pos, i - pos);
						}
						int newPos = i + 1;
						pos = newPos;
						return out.toString();
					}
				}
			}
			// Bytes after the last LF at end of stream are not returned as a line; the call throws
			// EOFException and those bytes are dropped.
			throw new EOFException();
		}
	}

}
