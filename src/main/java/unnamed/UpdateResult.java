/*
 * Outcomes of an update check, each paired with a fixed camel-case string.
 */
package unnamed;

public enum UpdateResult {
  NO_UPDATE_AVAILABLE_ON_SERVER("noUpdateAvailableOnServer"),
  UPDATE_REJECTED_BY_SELECTION_POLICY("updateRejectedBySelectionPolicy"),
  UPDATE_PREVIOUSLY_FAILED("updatePreviouslyFailed"),
  ROLLBACK_REJECTED_BY_SELECTION_POLICY("rollbackRejectedBySelectionPolicy"),
  ROLLBACK_NO_EMBEDDED("rollbackNoEmbeddedConfiguration");

  /**
   * For example, ROLLBACK_NO_EMBEDDED carries "rollbackNoEmbeddedConfiguration".
   */
  public final String wireValue;

  UpdateResult(String wireValue) {
    this.wireValue = wireValue;
  }
}
