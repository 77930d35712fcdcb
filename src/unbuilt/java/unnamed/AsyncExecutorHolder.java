/*
 * Holds one shared AsyncExecutor built on the default backend with 6.
 */
package unnamed;

public final class AsyncExecutorHolder {
    public final static AsyncExecutor DEFAULT_ASYNC_EXECUTOR = new AsyncExecutor(ExecutorBackends.DEFAULT, 6);

}
