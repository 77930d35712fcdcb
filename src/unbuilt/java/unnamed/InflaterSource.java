/*
 * Decompresses data pulled from a buffered source into a Buffer using java.util.zip.Inflater. read
 * loops over inflateTo, which fills at most one segment per call. inflateTo feeds the inflater the
 * source's head segment and then skips only the bytes actually consumed. bytesInBuffer tracks how
 * many source bytes are still handed to the inflater, and close ends the inflater and closes the
 * source only once.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
	public int bytesInBuffer;
	public boolean closed;
	public final BufferedSource source;
	public final Inflater inflater;

	public InflaterSource(BufferedSource bufferedSource, Inflater inflater) {
		this.source = bufferedSource;
		this.inflater = inflater;
	}

	public final long inflateTo(Buffer buffer, long j) {
		try {
			buffer.getClass();
			if (j < 0) {
				ArgumentErrors.throwIllegalArgument(StringUtils.concat(j, "byteCount < 0: "));
				return 0;
			}
			if (this.closed) {
				StateErrors.throwIllegalState("closed");
				return 0;
			}
			if (j == 0) {
				return 0;
			}
			try {
				Segment segment = buffer.writableSegment(1);
				// Output is capped at the room left in one 8192-byte segment. For example, a
				// segment with limit 8000 takes at most 192 bytes even when j is larger.
				int maxBytes = (int)Math.min(j, 8192 - segment.limit);
				boolean needsInput = this.inflater.needsInput();
				// Input is refilled only when the inflater has used up the previous chunk. Only
				// the head segment's unread bytes are handed over, straight from its array.
				if (needsInput) {
					BufferedSource bufferedSource = this.source;
					boolean exhausted = bufferedSource.isExhausted();
					if (!exhausted) {
						Buffer buffer2 = this.source.buffer;
						Segment segment2 = buffer2.head;
						int limitDiff = segment2.limit - segment2.pos;
						this.bytesInBuffer = limitDiff;
						byte[] bArray = segment2.data;
						int pos = segment2.pos;
						this.inflater.setInput(bArray, pos, limitDiff);
					}
				}
				byte[] bArray2 = segment.data;
				int limit = segment.limit;
				int inflated = this.inflater.inflate(bArray2, limit, maxBytes);
				int pending = this.bytesInBuffer;
				if (pending != 0) {
					int remaining = this.inflater.getRemaining();
					// Consumed bytes are skipped from the source now, so the next setInput starts
					// at unread data. For example, 100 bytes handed in with 30 remaining skips 70.
					int consumed = pending - remaining;
					this.bytesInBuffer -= consumed;
					BufferedSource bufferedSource = this.source;
					bufferedSource.skip(consumed);
				}
				// When nothing was inflated into a freshly taken empty segment, that segment is
				// unlinked and returned to the pool, so the buffer keeps no empty segment.
				if (inflated <= 0) {
					if (segment.pos != segment.limit) return 0;
					buffer.head = segment.pop();
					SegmentPool.recycle(segment);
					return 0;
				} else {
					segment.limit += inflated;
					buffer.size += inflated;
					long count = inflated;
					return count;
				}
			} catch (DataFormatException e) {
				// Corrupt compressed data surfaces as an IOException.
				throw new IOException(e);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final void close() throws IOException {
		if (this.closed) {
			return;
		}
		// Ending the inflater releases its resources, and closed is set before the source is
		// closed.
		this.inflater.end();
		this.closed = true;
		this.source.close();
	}

	@Override
	public final long read(Buffer buffer, long j) {
		try {
			buffer.getClass();
			do {
				long count = inflateTo(buffer, j);
				// Zero output is retried while the source has more data. A finished stream or a
				// needed dictionary ends with -1, and running out of input first throws
				// EOFException.
				if (count > 0) {
					return count;
				}
				Inflater inflater = this.inflater;
				if (inflater.finished() || inflater.needsDictionary()) {
					return -1;
				}
			} while (!this.source.isExhausted());
			throw new EOFException("source exhausted prematurely");
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public final Timeout timeout() {
		Timeout timeout = this.source.source.timeout();
		return timeout;
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
