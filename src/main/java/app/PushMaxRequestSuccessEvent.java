/*
 * An immutable value holding one lastUpdateTime, with equality, hashing and text form all based on
 * that single long.
 */
package app;

public final class PushMaxRequestSuccessEvent {
   public final long lastUpdateTime;

   public PushMaxRequestSuccessEvent(long lastUpdateTime) {
      super();
      this.lastUpdateTime = lastUpdateTime;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; otherwise only another event with an identical
      // lastUpdateTime matches.
      if(this != other) {
         if(!(other instanceof PushMaxRequestSuccessEvent)) {
            return false;
         }

         PushMaxRequestSuccessEvent event = (PushMaxRequestSuccessEvent)other;
         if(this.lastUpdateTime != event.lastUpdateTime) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Equal times give equal hashes, as equals requires.
      return Long.hashCode(this.lastUpdateTime);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // An event with time 5 prints PushMaxRequestSuccessEvent(lastUpdateTime=5).
      builder.append("PushMaxRequestSuccessEvent(lastUpdateTime=");
      builder.append(this.lastUpdateTime);
      builder.append(')');
      return builder.toString();
   }
}
