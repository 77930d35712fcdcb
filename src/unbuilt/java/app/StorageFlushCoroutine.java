/*
 * Coroutine body that builds a DispatchJob from a RequestDispatcher's scheduler, clock, store,
 * retry policy, sink, metrics and config, together with a target and options, and runs it at once.
 * create copies the three captured values into a fresh instance for each continuation. invoke
 * chains create and then invokeSuspend, so each call runs on its own instance. The body never
 * suspends and returns Unit.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.ResultUtils;
import unnamed.SuspendLambda;

public final class StorageFlushCoroutine extends SuspendLambda implements Function2 {
    public final RequestDispatcher sourceState;
    public final DispatchTarget target;
    public final DispatchOptions options;

    public StorageFlushCoroutine(RequestDispatcher requestDispatcher, DispatchTarget dispatchTarget, DispatchOptions dispatchOptions, Continuation2 continuation2) {
        super(2, continuation2);
        this.sourceState = requestDispatcher;
        this.target = dispatchTarget;
        this.options = dispatchOptions;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StorageFlushCoroutine(this.sourceState, this.target, this.options, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StorageFlushCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value is a failure it is rethrown before any work starts.
        ResultUtils.throwOnFailure(obj);
        RequestDispatcher requestDispatcher = this.sourceState;
        DispatchTarget dispatchTarget = this.target;
        DispatchOptions dispatchOptions = this.options;
        // The dispatcher's fields are read when the body runs, not when the coroutine is
        // constructed, and execute runs to completion inside this call.
        new DispatchJob(dispatchTarget, requestDispatcher.scheduler, requestDispatcher.clock, requestDispatcher.store, requestDispatcher.retryPolicy, requestDispatcher.sink, requestDispatcher.metrics, requestDispatcher.config, dispatchOptions).execute();
        return Unit.INSTANCE;
    }
}
