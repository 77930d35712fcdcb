/*
 * Immutable pair of a boolean and an optional exception. The shared TRUE and FALSE instances stay
 * null when FutureSettings.captureCauses is set, so callers must then build their own.
 */
package unnamed;

public final class BooleanResult {
  public static BooleanResult FALSE;
  public static BooleanResult TRUE;

  // Shared instances are only created when causes are not captured.
  static {
    if (FutureSettings.captureCauses) {
      FALSE = null;
      TRUE = null;
    } else {
      FALSE = new BooleanResult(null, false);
      TRUE = new BooleanResult(null, true);
    }
  }

  public final boolean value;
  public final Throwable exception;

  /**
   * The parameter named cancellable is stored as value.
   */
  public BooleanResult(Throwable exc, boolean cancellable) {
    this.value = cancellable;
    this.exception = exc;
  }
}
