package unnamed;

public final class ResumeContinuation extends BaseContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown; otherwise the value passes through unchanged.
        ResultUtils.throwOnFailure(result);
        return result;
    }

    public ResumeContinuation(ContinuationFrame completion, CoroutineContextHolder context) {
        super(completion, context);
    }
}
