/*
 * Forwards reads and close to a wrapped source and adds one of two behaviours chosen by the
 * constructor. Kind 0 comes from the RawSource constructor and also closes the WrappedSource's own
 * source on close. Kind 1 comes from the ErrorTrackingSource constructor and stores any
 * IOException from a read in that tracker's error field before rethrowing it.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSourceWrapper extends ForwardingSource {
    public final int kind;
    public final SourceDelegate delegate;

    public ForwardingSourceWrapper(ErrorTrackingSource errorTrackingSource, Source delegate) {
        super(delegate);
        this.kind = 1;
        this.delegate = errorTrackingSource;
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 0:
                WrappedSource wrappedSource = (WrappedSource) delegate;
                Source source = wrappedSource.source;
                // The inner source is closed first; if that close throws, super.close() is
                // skipped.
                source.close();
                super.close();
                break;
            default:
                super.close();
                break;
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            switch (this.kind) {
                case 1:
                    try {
                        // lets the compiler accept the IOException catch below
                        if (false) {
                            throw (IOException) null;
                        }
                        return super.read(sink, byteCount);
                    } catch (IOException e) {
                        // Only the latest IOException is kept, because each later failing read
                        // overwrites the field.
                        ErrorTrackingSource errorTrackingSource = (ErrorTrackingSource) delegate;
                        errorTrackingSource.error = e;
                        throw e;
                    }
                default:
                    return super.read(sink, byteCount);
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions reach
            // callers of read without a throws clause and without wrapping.
            throw sneakyThrow(t);
        }
    }

    public ForwardingSourceWrapper(RawSource source, WrappedSource delegate) {
        super(source);
        this.kind = 0;
        this.delegate = delegate;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
