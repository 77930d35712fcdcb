/*
 * Holds a cancellation flag and a list of registered closeables behind one lock, plus a scheduled
 * executor taken from SharedExecutors. Closing succeeds only while the list is empty, and it then
 * marks the source closed. After that, reading the flag throws IllegalStateException, and so does
 * toString, because it embeds the flag.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;

public final class CancellationTokenSource implements Closeable {
    public final Object lock = new Object();
    public final ScheduledExecutorService executor = SharedExecutors.INSTANCE.scheduled;
    public final ArrayList closeables = new ArrayList<>();
    public boolean cancellationRequested;
    public boolean closed;

    @Override
    public final void close() {
        synchronized (this.lock) {
            // Once closed is set, any further close call returns at once without touching the
            // list.
            if (this.closed) {
                return;
            }
            Iterator it = this.closeables.iterator();
            if (!it.hasNext()) {
                this.closeables.clear();
                this.closed = true;
                return;
            }
            // Any registered entry makes closing fail: a null one with an NPE, any other with a cast failure.
            if (it.next() == null) {
                throw null;
            }
            throw new ClassCastException();
        }
    }

    public final boolean isCancellationRequested() {
        boolean requested;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Object already closed");
            }
            requested = this.cancellationRequested;
        }
        return requested;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        Locale locale = Locale.US;
        sb.append(CancellationTokenSource.class.getName());
        sb.append("@");
        // Identity hash in hex, as in Object.toString, so the result looks like
        // CancellationTokenSource@1b6d3586[cancellationRequested=false] with the full class name
        // in front.
        sb.append(Integer.toHexString(hashCode()));
        sb.append("[cancellationRequested=");
        sb.append(Boolean.toString(isCancellationRequested()));
        sb.append("]");
        return sb.toString();
    }
}
