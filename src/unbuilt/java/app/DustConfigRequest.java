/*
 * Request for the "dust/config" endpoint. Its payload is the base class payload with "user_id"
 * added when a user id is set. Requests of this type report themselves as not retryable.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DustConfigErrorMessage;
import unnamed.ErrorCategory;
import unnamed.RequestEndpoint;
import unnamed.SdkLogger;
import unnamed.qn6;

public final class DustConfigRequest extends BaseRequest {
    public final RequestType requestType = RequestType.DUST_CONFIG;

    public DustConfigRequest(Sink httpUtils, String baseUrl, String apiKey) {
        // Plain concatenation means baseUrl must already end with "/", so "base/api/" becomes
        // "base/api/dust/config".
        super(new RequestEndpoint(baseUrl.concat("dust/config"), false), apiKey, httpUtils, null, 8);
    }

    public static final String jsonErrorMessage() {
        return "Experienced JSONException while creating DUST config request. Returning null.";
    }

    @Override
    public final JSONObject getPayload() {
        JSONObject payload = super.getPayload();
        // When the base class produces no payload, none is sent.
        if (payload == null) {
            return null;
        }
        try {
            String str = userId;
            // The user id is left out when it is null or when qn6.I0 accepts it.
            if (!(str == null || qn6.I0(str))) {
                payload.put("user_id", userId);
            }
            return payload;
        } catch (JSONException e) {
            SdkLogger.log(this, ErrorCategory.W, e, false, new DustConfigErrorMessage(7), 4);
            return null;
        }
    }

    @Override
    public final RequestType getRequestType() {
        return requestType;
    }

    @Override
    public final boolean isRetryable() {
        // A failed request of this type is never retried.
        return false;
    }
}
