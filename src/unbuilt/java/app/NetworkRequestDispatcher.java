/*
 * Dispatcher that never executes the request. Each request is logged, wrapped in a fixed result
 * with status 201 and empty headers, run through its dispatched and finish callbacks, handed to
 * the response callback, and then announced on the event publisher as a NetworkRequestListener
 * event.
 */
package app;

import java.util.ArrayList;

import unnamed.DefaultHeaders;
import unnamed.EventPublisher;
import unnamed.HttpResult;
import unnamed.LogMessageSupplier4;
import unnamed.SdkLogger;

public final class NetworkRequestDispatcher implements RequestDispatchCallback {

    public final RequestDelegate delegate;

    public final EventPublisher dispatcher;

    public NetworkRequestDispatcher(EventPublisher eventPublisher, RequestDelegate requestDelegate) {
        this.dispatcher = eventPublisher;
        this.delegate = requestDelegate;
        new ArrayList();
    }

    // Marks the request as succeeded without executing it.
    @Override
    public final void dispatch(RequestParams requestParams, ResponseCallback responseCallback) {
        DispatchRequest dispatchRequest = requestParams.request;
        SdkLogger.log(this, null, null, false, new LogMessageSupplier4(dispatchRequest, 1), 7);
        // Every request gets the same synthetic 201 result, so callers see success whatever the
        // request contains.
        DispatchedRequest dispatchedRequest = new DispatchedRequest(dispatchRequest, new HttpResult(201, DefaultHeaders.EMPTY, 4), this.delegate);
        EventPublisher eventPublisher = this.dispatcher;
        // The same publisher fills both the publisher and the trigger-data parameters.
        // onDispatched and onFinish both run before the response callback sees the result.
        dispatchRequest.onDispatched(eventPublisher, eventPublisher, dispatchedRequest);
        dispatchRequest.onFinish(this.dispatcher);
        responseCallback.onResponse(dispatchedRequest);
        this.dispatcher.publish(NetworkRequestListener.class, new NetworkRequestListener(dispatchRequest));
    }

    /**
     * Builds the log text, which identifies the request only by its hash code.
     */
    public static final String shortCircuitMessage(DispatchRequest dispatchRequest) {
        return "Short circuiting execution of network request (" + dispatchRequest.hashCode()
                + ") and immediately marking it as succeeded.";
    }
}
