/*
 * A task that is run, as NoOpTask is.
 */
package unnamed;

public abstract class BaseTask implements Runnable {
}
