/*
 * Runnable that hands a continuation, its task and a completion source to one of two
 * Task.Companion helpers, chosen by mode. Mode 0 calls e and any other mode calls a. Both calls
 * take the same three arguments, so mode is the only thing that changes the path.
 */
package unnamed;

import com.facebook.react.runtime.internal.bolts.Continuation;
import com.facebook.react.runtime.internal.bolts.Task;
import com.facebook.react.runtime.internal.bolts.TaskCompletionSource;

public final class TaskContinuationRunnable implements Runnable {

  public final Continuation continuation;
  public final Task task;
  public final TaskCompletionSource source;
  public final int mode;

  public TaskContinuationRunnable(
      Continuation continuation, Task task, TaskCompletionSource source, int mode) {
    this.mode = mode;
    this.continuation = continuation;
    this.task = task;
    this.source = source;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        {
          Task task = this.task;
          TaskCompletionSource source = this.source;
          Task.Companion.e(continuation, task, source);
          return;
        }
      default:
        {
          Task task = this.task;
          TaskCompletionSource source = this.source;
          Task.Companion.a(continuation, task, source);
          return;
        }
    }
  }
}
