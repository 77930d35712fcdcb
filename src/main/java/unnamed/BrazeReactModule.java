package unnamed;

import com.braze.models.cards.Card;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Collections;

import org.json.JSONException;

/**
 * The engagement bridge's native module: JavaScript reaches BrazeEventBridge through it, and its
 * events come back through the bridge's subscribers.
 */
public final class BrazeReactModule extends ReactContextBaseJavaModule {
    public static final String NAME = "BrazeReactModule";
    /** The module last created, for callbacks that run outside it. */
    public static BrazeReactModule instance;
    public final BrazeEventBridge bridge;

    public BrazeReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.bridge = new BrazeEventBridge(reactContext, getCurrentActivity());
        instance = this;
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** Node style: the error first, then the result. */
    public final void invokeCallback(Callback callback, Object result, String error) {
        callback.invoke(error, result);
    }

    /** One of DISPLAY_NOW, DISPLAY_LATER, DISCARD or REENQUEUE; the next in-app message gets it. */
    @ReactMethod
    public void setInAppMessageOperation(String operation) {
        this.bridge.inAppMessageOperation = InAppMessageOperation.valueOf(operation);
        this.bridge.subscribeToBrazeEvents();
    }

    @ReactMethod
    public void subscribeToPushEvents() {
        this.bridge.subscribeToPushEvents();
    }

    /** Calls back with the current user's id, or with "User ID not found." when it is blank. */
    @ReactMethod
    public void getUserId(Callback callback) {
        this.bridge.runWithBraze(new SwitchingFunction(4, callback));
    }

    /** Resolves the cached content card with this id, or null when none has it. */
    @ReactMethod
    public void getContentCard(String cardId, Promise promise) {
        Card card = this.bridge.findContentCard(cardId);
        try {
            promise.resolve(card == null ? null
                    : JsonConversions.toWritableMap(card.forJsonPut(), Collections.emptySet(), Collections.emptyMap()));
        } catch (JSONException e) {
            promise.reject("CONTENT_CARD_ERROR", e);
        }
    }
}
