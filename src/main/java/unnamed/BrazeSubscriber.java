/*
 * Turns each subscribed engagement SDK event into a named device event for JavaScript. trigger
 * casts the event to the type its kind names, copies the needed fields into a map and emits it
 * through the bridge's React context. Lists of banners, cards and flags go through toArray, which
 * converts each item's JSON form into a map. Because the cast follows the kind, a subscriber must
 * be registered for the event type that its kind names, or the cast throws.
 */
package unnamed;

import com.braze.events.BannersUpdatedEvent;
import com.braze.events.BrazePushEvent;
import com.braze.events.BrazeSdkAuthenticationErrorEvent;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.FeatureFlagsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.IPutIntoJson;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.support.BrazeLogger;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Forwards one kind of engagement SDK event to JavaScript: 0 banners, 1 SDK authentication errors,
 * 2 content cards (cached by the bridge first), 3 feature flags, 4 push notification events.
 */
public final class BrazeSubscriber implements IEventSubscriber {
    public final BrazeEventBridge bridge;
    /**
     * Any kind outside 0 to 3 falls to the default branch and is handled as a push event.
     */
    public final int kind;

    public BrazeSubscriber(BrazeEventBridge bridge, int kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public void trigger(Object event) {
        WritableMap params = Arguments.createMap();
        String name;
        switch (this.kind) {
            case 0:
                name = "bannersUpdated";
                params.putArray("banners", toArray(((BannersUpdatedEvent) event).getBanners()));
                break;
            case 1: {
                name = "sdkAuthenticationError";
                BrazeSdkAuthenticationErrorEvent error = (BrazeSdkAuthenticationErrorEvent) event;
                params.putInt("errorCode", error.getErrorCode());
                params.putString("errorReason", error.getErrorReason());
                params.putString("userId", error.getUserId());
                params.putString("signature", error.getSignature());
                break;
            }
            case 2: {
                name = "contentCardsUpdated";
                ContentCardsUpdatedEvent cards = (ContentCardsUpdatedEvent) event;
                // The bridge caches the new cards before the emit, so the cache already holds them
                // when JavaScript receives the event.
                this.bridge.onContentCardsUpdated(cards);
                params.putArray("cards", toArray(cards.getAllCards()));
                break;
            }
            case 3:
                name = "featureFlagsUpdated";
                params.putArray("featureFlags", toArray(((FeatureFlagsUpdatedEvent) event).getFeatureFlags()));
                break;
            default: {
                name = "pushNotificationEvent";
                BrazePushEvent push = (BrazePushEvent) event;
                BrazeNotificationPayload payload = push.getNotificationPayload();
                params.putString("payloadType", push.getEventType().toString());
                params.putString("title", payload.getTitleText());
                params.putString("body", payload.getContentText());
                params.putString("url", payload.getDeeplink());
                break;
            }
        }
        // Emitted through RCTDeviceEventEmitter, so JavaScript listeners subscribe by the name
        // chosen in the switch.
        this.bridge.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(name, params);
    }

    /**
     * Each item must implement IPutIntoJson with a JSONObject result; only JSONException is
     * caught, so a failed cast propagates.
     */
    private WritableArray toArray(List items) {
        WritableArray array = Arguments.createArray();
        for (Object item : items) {
            try {
                JSONObject json = (JSONObject) ((IPutIntoJson) item).forJsonPut();
                array.pushMap(JsonConversions.toWritableMap(json, Collections.emptySet(), Collections.emptyMap()));
            } catch (JSONException e) {
                // A failing item is logged and skipped, so three cards with one failure give an
                // array of two maps.
                BrazeLogger.INSTANCE.brazelog(this, BrazeLogger.Priority.W, e, false, () -> "Failed to convert an event item to JSON.");
            }
        }
        return array;
    }
}
