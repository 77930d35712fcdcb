package unnamed;

/**
 * Notified with either a result or a failure.
 */
public interface ResultCallback {

  void onSuccess(Object data);

  /**
   * Receives the failure where onSuccess would receive the result.
   */
  void onError(Exception exception);

}
