/*
 * Wraps a data source to read a body of known length and to report the end of the body to the
 * exchange once. read counts bytes and fails with a ProtocolException if more arrive than
 * contentLength allows. A length of -1 means the length is unknown, and no limit is checked. The
 * exchange is told when the body ends: at end of stream, when the expected count is reached, on
 * close or on an error. The errorReported flag ensures onBodyComplete runs at most once.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends DelegatingSource {
    public final long contentLength;
    public long bytesRead;
    public final CallExchange exchange;
    public boolean firstChunkPending;
    public boolean closed;
    public boolean errorReported;

    public FixedLengthSource(CallExchange exchange, DataSource delegate, long contentLength) {
        super(delegate);
        delegate.getClass();
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.firstChunkPending = true;
        // A zero-length body has nothing to read, so it is reported complete at once.
        if (contentLength == 0) {
            completeExchange((IOException) null);
        }
    }

    public final IOException completeExchange(IOException e) {
        // After the first report, later calls skip the exchange and return the given exception
        // unchanged.
        if (errorReported) {
            return e;
        }
        errorReported = true;
        if (e == null && firstChunkPending) {
            firstChunkPending = false;
        }
        // Whatever the exchange returns becomes the exception the caller throws, so it may differ
        // from e.
        return exchange.onBodyComplete(true, false, e);
    }

    @Override
    public final void close() throws IOException {
        if (closed) {
            return;
        }
        // The flag is set before closing the delegate, so a second close returns at once even if
        // the first one threw.
        closed = true;
        try {
            super.close();
            completeExchange((IOException) null);
        } catch (IOException e) {
            throw completeExchange(e);
        }
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        sink.getClass();
        if (!closed) {
            boolean z = false;
            try {
                long read = delegate().read(sink, byteCount);
                if (this.firstChunkPending) {
                    this.firstChunkPending = false;
                }
                if (read == -1) {
                    completeExchange((IOException) null);
                    return -1;
                }
                long j2 = this.bytesRead + read;
                long j3 = this.contentLength;
                // For example, with contentLength 100, bytesRead 90 and a read of 20, the total is
                // 110, which exceeds 100 and throws. The catch below then reports that exception
                // to the exchange.
                if (j3 != -1 && j2 > j3) {
                    throw new ProtocolException("expected " + j3 + " bytes but received " + j2);
                }
                this.bytesRead = j2;
                // Reaching exactly the expected length completes the exchange without waiting for
                // a -1 read.
                if (j2 == j3) {
                    z = true;
                }
                if (z) {
                    completeExchange((IOException) null);
                }
                return read;
            } catch (IOException e) {
                // The exception returned by the exchange is rethrown unchecked, because read
                // declares no checked exceptions.
                throw sneakyThrow(completeExchange(e));
            }
        } else {
            // Reading after close is an illegal-state error. The return below is reached only if
            // that call returns.
            CastErrorReporter.throwIllegalState("closed");
            return 0;
        }
    }

    // rethrows a checked exception from a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
