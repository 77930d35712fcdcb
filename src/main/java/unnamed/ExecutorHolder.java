/*
 * Shares one single-thread executor, so tasks submitted to it run one at a time, in order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
}
