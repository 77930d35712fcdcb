/*
 * Send request for a batch of push delivery events, posted to push/delivery_events appended to the
 * given base string. getPayload extends the base payload with an events array, stamping each event
 * with this request's user id before serializing it, and adds user_id only when that id is not
 * blank. hasNoData reports whether the batch was empty at construction.
 */
package app;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorCategory;
import unnamed.RequestLogMessage;
import unnamed.RequestTarget;
import unnamed.SdkLogger;
import unnamed.TextUtils2;

public final class PushDeliveryRequest extends BaseSendRequest {
    public final PushRequestType deliveryType;
    public final boolean empty;
    public final ArrayList events;

    public PushDeliveryRequest(RequestContext requestContext, String str, String str2, ArrayList list) {
        super(new RequestTarget(str.concat("push/delivery_events"), false), str2, requestContext, null, 8);
        this.events = list;
        // Computed once here, so later changes to the list do not change what hasNoData reports.
        this.empty = list.isEmpty();
        this.deliveryType = PushRequestType.PUSH_DELIVERY_EVENTS;
    }

    public static final String jsonExceptionMessage() {
        return "Experienced JSONException while creating PushDeliverySendRequest. Returning null.";
    }

    @Override
    public final PushRequestType getRequestType() {
        return this.deliveryType;
    }

    @Override
    public final JSONObject getPayload() {
        JSONObject payload = super.getPayload();
        // A null base payload is passed straight on, with no events added.
        if (payload == null) {
            return null;
        }
        try {
            JSONArray jSONArray = new JSONArray();
            for (Object item : this.events) {
                // Each element must be a PushDeliveryEvent; any other type throws a
                // ClassCastException, which the JSONException handler below does not catch.
                BaseEvent pushDeliveryEvent = (PushDeliveryEvent) item;
                // Assigns this request's userId to each event before it is serialized, even when
                // that id is null or blank.
                pushDeliveryEvent.userIdDelegate.setValue(pushDeliveryEvent, BaseEvent.delegatedProperties[0], this.userId);
                jSONArray.put(pushDeliveryEvent.forJsonPut());
            }
            payload.put("events", jSONArray);
            String str = this.userId;
            if (!(str == null || TextUtils2.isBlank(str))) {
                payload.put("user_id", this.userId);
            }
            return payload;
        } catch (JSONException e) {
            // A JSON failure is logged as a warning and returns null, the same result as a missing
            // base payload.
            SdkLogger.log(this, ErrorCategory.W, e, false, new RequestLogMessage(25), 4);
            return null;
        }
    }

    @Override
    public final boolean hasNoData() {
        return this.empty;
    }
}
