/*
 * Merges a run of g, j or l calls into one call on the delegate. The current kind sits in opType
 * (0 none, 1 g, 2 j, 3 l) with one pending range. A call that cannot merge flushes the pending
 * range first, and n always flushes and then passes straight through. Callers must call
 * dispatchPendingEvent after their last call, or the final range is never delivered.
 */
package unnamed;

public final class BatchingListUpdater implements ev3 {
   public int opType = 0;
   public int pendingPosition = -1;
   public int pendingCount = -1;
   public Object pendingPayload = null;
   public final ev3 delegate;

   public BatchingListUpdater(ev3 delegate) {
      this.delegate = delegate;
   }

   /**
    * Leaves pendingPosition and pendingCount stale; they are ignored while opType is 0.
    */
   public final void dispatchPendingEvent() {
      int type = this.opType;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type == 3) {
                  this.delegate.l(this.pendingPosition, this.pendingCount, this.pendingPayload);
               }
            } else {
               this.delegate.j(this.pendingPosition, this.pendingCount);
            }
         } else {
            this.delegate.g(this.pendingPosition, this.pendingCount);
         }

         this.pendingPayload = null;
         this.opType = 0;
      }
   }

   @Override
   public final void g(int position, int count) {
      if (this.opType == 1) {
         int i = this.pendingPosition;
         // Merges when the new start falls inside or just past the pending range: pending 5,3 then
         // g(7,2) becomes 5,5.
         if (position >= i && position <= i + this.pendingCount) {
            this.pendingCount += count;
            this.pendingPosition = Math.min(position, i);
            return;
         }
      }

      this.dispatchPendingEvent();
      this.pendingPosition = position;
      this.pendingCount = count;
      this.opType = 1;
   }

   @Override
   public final void j(int position, int count) {
      if (this.opType == 2) {
         int i = this.pendingPosition;
         // Merges when the pending start lies within the new range: pending 10,2 then j(8,2)
         // becomes 8,4.
         if (i >= position && i <= position + count) {
            this.pendingCount += count;
            this.pendingPosition = position;
            return;
         }
      }

      this.dispatchPendingEvent();
      this.pendingPosition = position;
      this.pendingCount = count;
      this.opType = 2;
   }

   @Override
   public final void l(int position, int count, Object payload) {
      if (this.opType == 3) {
         int i = this.pendingPosition;
         int i1 = this.pendingCount;
         // Needs overlapping or touching ranges and the very same payload object (==, not equals):
         // pending 4,3 then l(6,4,p) becomes 4,6.
         if (position <= i + i1 && count + position >= i && this.pendingPayload == payload) {
            this.pendingPosition = Math.min(position, i);
            this.pendingCount = Math.max(i + i1, position + count) - this.pendingPosition;
            return;
         }
      }

      this.dispatchPendingEvent();
      this.pendingPosition = position;
      this.pendingCount = count;
      this.pendingPayload = payload;
      this.opType = 3;
   }

   @Override
   public final void n(int fromPosition, int toPosition) {
      this.dispatchPendingEvent();
      this.delegate.n(fromPosition, toPosition);
   }
}
