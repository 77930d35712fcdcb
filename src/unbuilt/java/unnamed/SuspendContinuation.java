/*
 * Continuation frame used while Sentinel.await is suspended. When resumed, it stores the result
 * and calls await again with itself.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {

   public Object resumeValue;
   public Object pendingResult;
   public int resumeState;
   public final Sentinel owner;

   public SuspendContinuation(Sentinel owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the result first so that the re-entered await can read it.
      this.pendingResult = result;
      // Marks the state machine as resuming before re-entering the suspending call.
      this.resumeState |= Integer.MIN_VALUE;
      // The first argument to await is null on every re-entry.
      return this.owner.await(null, this);
   }
}
