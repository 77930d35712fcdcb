/*
 * Continuation that, when asked why an awaited job ended, checks the awaited job's own state
 * first. It tries a finishing state's root cause, then a failed state's cause, and only then the
 * parent's cancellation cause.
 */
package unnamed;

public final class AwaitContinuation extends eg0 {
  public final JobCore continuation;

  public AwaitContinuation(Continuation2 continuation2, JobCore currentContext) {
    super(1, continuation2);
    this.continuation = currentContext;
  }

  @Override
  public final Throwable findCause(JobCore parent) {
    Object state = this.continuation.currentState();
    // A finishing state whose root cause is null falls through to the checks below.
    if (state instanceof FinishingState) {
      Throwable cause = ((FinishingState) state).rootCause();
      if (cause != null) {
        return cause;
      }
    }
    return state instanceof FailedState ? ((FailedState) state).cause : parent.cancellationCause();
  }

  @Override
  public final String getDebugName() {
    return "AwaitContinuation";
  }
}
