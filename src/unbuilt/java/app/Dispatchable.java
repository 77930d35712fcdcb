/*
 * Lifecycle callbacks a dispatcher invokes on a request: start, success, dispatched with its
 * result, and finish. Each callback receives the event publisher.
 */
package app;

import unnamed.EventPublisher;

public interface Dispatchable {
    void onDispatched(EventPublisher publisher, TriggerData triggerData, DispatchedRequest dispatchedRequest);

    void onFinish(EventPublisher publisher);

    void onStart(EventPublisher publisher);

    void onSuccess(EventPublisher publisher, TriggerData triggerData, SuccessCallback successCallback);
}
