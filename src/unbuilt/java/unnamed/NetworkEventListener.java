/*
 * Callbacks for the lifecycle of a numbered network request: response, completion, failure, retry,
 * cancellation and abort. Each callback receives the request number, a PeriodIdentifier and a
 * RequestContext.
 */
package unnamed;

import java.io.IOException;

public interface NetworkEventListener {

    void onResponseReceived(int requestId, PeriodIdentifier type, UniqueId id, RequestContext requestContext);

    void onResponseCompleted(int requestId, PeriodIdentifier type, UniqueId id, RequestContext requestContext);

    /**
     * Unlike the other callbacks, cancellation and abort carry no UniqueId.
     */
    void onRequestCancelled(int requestId, PeriodIdentifier type, RequestContext requestContext);

    void onRequestFailed(int requestId, PeriodIdentifier type, UniqueId id, RequestContext requestContext, IOException exception, boolean willRetry);

    void onRetryScheduled(int requestId, PeriodIdentifier type, UniqueId id, RequestContext requestContext, int attemptNumber);

    void onRequestAborted(int requestId, PeriodIdentifier type, RequestContext requestContext);
}
