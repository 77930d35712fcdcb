/*
 * Two fixed receiver checks chosen by kind. Kind 0 requires a dispatch receiver; any other kind
 * accepts either an extension or a dispatch receiver. Each check also passes its description to
 * ReceiverCheckBase along with 0.
 */
package unnamed;

public final class ReceiverCheck extends ReceiverCheckBase {
   public static final ReceiverCheck MEMBER_FUNCTION = new ReceiverCheck("must be a member function", 0);
   public static final ReceiverCheck MEMBER_OR_EXTENSION = new ReceiverCheck("must be a member or an extension function", 1);
   public final int kind;

   public ReceiverCheck(String description, int kind) {
      super(description, 0);
      this.kind = kind;
   }

   @Override
   public final boolean isSatisfiedBy(ReceiverTarget receiver) {
      if (this.kind != 0) {
         return (receiver.extensionReceiver != null || receiver.dispatchReceiver != null);
      } else {
         return (receiver.dispatchReceiver != null);
      }
   }
}
