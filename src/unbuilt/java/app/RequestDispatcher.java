/*
 * Dispatcher that holds its collaborators: scheduler, clock, event store, sink, metrics collector,
 * retry policy and request configuration. On dispatch it starts a StorageFlushCoroutine through
 * i30.D on CoroutineContexts.INSTANCE, passing itself, the request and the callback. Because the
 * coroutine receives this dispatcher, it has access to every field set here.
 */
package app;

import unnamed.Clock;
import unnamed.CoroutineContexts;
import unnamed.Scheduler;
import unnamed.i30;

public final class RequestDispatcher implements DispatchHandler {
    public final RequestConfig config;
    public final Clock clock;
    public final EventStore store;
    public final Sink sink;
    public final MetricsCollector metrics;
    public final RetryPolicy retryPolicy;
    public final Scheduler scheduler;

    /**
     * The parameter order differs from the field order, so callers must follow this signature
     * rather than the field declarations.
     */
    public RequestDispatcher(Scheduler scheduler, Clock clock, EventStore storage, Sink sink, MetricsCollector metricsCollector, RetryPolicy retryPolicy, RequestConfig requestConfig) {
        this.retryPolicy = retryPolicy;
        this.config = requestConfig;
        this.scheduler = scheduler;
        this.clock = clock;
        this.store = storage;
        this.sink = sink;
        this.metrics = metricsCollector;
    }

    @Override
    public final void dispatch(DispatchRequest dispatchRequest, DispatchCallback dispatchCallback) {

        // The coroutine gets a null continuation because it is started fresh through i30.D.
        i30.D(CoroutineContexts.INSTANCE, null, null, new StorageFlushCoroutine(this, dispatchRequest, dispatchCallback, null), 3);

    }
}
