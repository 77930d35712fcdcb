/*
 * Thread factory built on the platform default factory that gives every thread the same fixed name
 * and runs each task inside a DispatchRunnable wrapper.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory;
  public final String threadName;

  public NamedThreadFactory(String threadName) {
    this.defaultFactory = Executors.defaultThreadFactory();
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable task) {
    DispatchRunnable wrapper = new DispatchRunnable(4, task);
    Thread thread = this.defaultFactory.newThread(wrapper);
    // All threads from one factory get the identical name, so names do not tell them apart.
    thread.setName(this.threadName);
    return thread;
  }
}
