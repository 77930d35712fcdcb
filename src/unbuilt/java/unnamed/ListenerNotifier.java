/*
 * Sends lifecycle events to every registered listener. Each listener gets a runnable that
 * HandlerUtils.postOrRun hands to that listener's own handler. Every runnable receives this
 * notifier along with the listener, so it can read requestId and callback. Each notify method
 * sends one event type, told apart by the runnable class and its integer tag.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerNotifier
{
    public final PeriodIdentifier callback;
    /**
     * CopyOnWriteArrayList iterators walk a snapshot, so adding or removing listeners during a
     * notify neither throws nor changes the current loop.
     */
    public final CopyOnWriteArrayList listeners;
    public final int requestId;
    
    public ListenerNotifier(final CopyOnWriteArrayList listeners, final int requestId, final PeriodIdentifier callback) {
        this.listeners = listeners;
        this.requestId = requestId;
        this.callback = callback;
    }
    
    public final void notifyComplete() {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ListenerEntry entry = (ListenerEntry)iterator.next();
            // Complete, stop and start all use DrmEventRunnable and differ only in the tag: 0, 1
            // and 2.
            HandlerUtils.postOrRun(entry.handler, new DrmEventRunnable(this, entry.listener, 0));
        }
    }
    
    public final void notifyError(final Exception ex) {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ListenerEntry entry = (ListenerEntry)iterator.next();
            // The same exception object is passed to every listener.
            HandlerUtils.postOrRun(entry.handler, new TaggedEventRunnable(9, this, entry.listener, ex));
        }
    }
    
    public final void notifyProgress(final int value) {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ListenerEntry entry = (ListenerEntry)iterator.next();
            // The int value goes to each listener through IntEventRunnable with tag 4.
            HandlerUtils.postOrRun(entry.handler, new IntEventRunnable(this, entry.listener, value, 4));
        }
    }
    
    public final void notifyStart() {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ListenerEntry entry = (ListenerEntry)iterator.next();
            HandlerUtils.postOrRun(entry.handler, new DrmEventRunnable(this, entry.listener, 2));
        }
    }
    
    public final void notifyStop() {
        final Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ListenerEntry entry = (ListenerEntry)iterator.next();
            HandlerUtils.postOrRun(entry.handler, new DrmEventRunnable(this, entry.listener, 1));
        }
    }
}
