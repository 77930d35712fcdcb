package unnamed;

/**
 * A listener notified when an operation is canceled.
 */
public interface CancelListener {

      /**
       * Called when the operation is canceled.
       */
      void onCanceled();
}
