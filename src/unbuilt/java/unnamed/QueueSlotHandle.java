/*
 * Handle for a value waiting in a RingBufferFlow slot. Disposing it empties the slot, but only if
 * the slot still holds this handle.
 */
package unnamed;

public final class QueueSlotHandle implements Disposer {

   public final SuspendedCall continuation;
   public final RingBufferFlow queue;
   public final Object value;
   public final long index;

   public QueueSlotHandle(RingBufferFlow queue, long index, Object value, SuspendedCall continuation) {
      this.queue = queue;
      this.index = index;
      this.value = value;
      this.continuation = continuation;
   }

   @Override
   public final void dispose() {
      RingBufferFlow queue = this.queue;
      synchronized(queue) {
         // Indexes below the head are already gone from the buffer, so nothing is cleared for
         // them.
         if(this.index >= queue.headIndex()) {
            Object[] buffer = queue.buffer;
            long index = this.index;
            // Only clear the slot while it still holds this handle.
            if(buffer[(int)index & buffer.length - 1] == this) {
               BufferSlots.set(buffer, index, BufferSlots.EMPTY);
               // The tail is cleaned up only after a slot has actually been emptied, while the
               // queue lock is still held.
               queue.cleanupTail();
            }
         }
      }
   }
}
