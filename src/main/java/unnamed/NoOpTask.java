package unnamed;

/**
 * A task that does nothing.
 */
public final class NoOpTask extends BaseTask {

  /**
   * The body is empty, so running this has no side effects and cannot throw.
   */
  @Override
  public final void run() {}
}
