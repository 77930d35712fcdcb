/*
 * A task that describes itself and records the failure it ended with, as RunnableTask does.
 */
package unnamed;

public abstract class AbstractTask {
    public Throwable exception;

    public abstract String describeTask();

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
