/*
 * Holds the throwable of a future that finished with a failure.
 */
package unnamed;

public final class FailedFuture {

      public final Throwable exception;

      static {
            // Creates one instance when the class loads and keeps no reference to it.
            new FailedFuture(new FutureFailureException("Failure occurred while trying to finish a future."));
      }

      public FailedFuture(Throwable th) {
            boolean enabled = FutureSettings.enabled;
            this.exception = th;
      }
}
