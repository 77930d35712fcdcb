package unnamed;

import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReactInAppMessageListener extends DefaultInAppMessageManagerListener {
    public final BrazeReactModule host;

    public ReactInAppMessageListener(BrazeReactModule host) {
        this.host = host;
    }

    @Override
    public final InAppMessageOperation beforeInAppMessageDisplayed(InAppMessageModel inAppMessage) {
        // A null message throws here, before any event is sent to JavaScript.
        Objects.requireNonNull(inAppMessage);
        int mapDefaults = NativeMapDefaults.value;
        WritableMap inAppMessageParams = new WritableNativeMap();
        String tag = BrazeReactUtils.TAG;
        WritableMap messageMap;
        try {
            // Renames message JSON keys to the names the JavaScript side uses. "extras" is passed
            // to the converter separately from these renames.
            Map keyRenames = MapUtils.mapOf(new Pair<>("url", "uri"), new Pair<>("use_webview", "useWebView"),
                    new Pair<>("image_alt", "imageAltText"), new Pair<>("message_close", "dismissType"),
                    new Pair<>("type", "messageType"), new Pair<>("btns", "buttons"),
                    new Pair<>("bg_color", "backgroundColor"), new Pair<>("close_btn_color", "closeButtonColor"),
                    new Pair<>("icon_bg_color", "iconBackgroundColor"));
            // The converter works on a copy parsed from the message's JSON string, and the same
            // string is sent along as inAppMessageJsonString.
            JSONObject messageJson = new JSONObject(((JSONObject) inAppMessage.forJsonPut()).toString());
            messageMap = JsonConversions.toWritableMap(messageJson, CollectionUtils.collectionOf("extras"), keyRenames);
            messageMap.putString("inAppMessageJsonString", messageJson.toString());
        } catch (JSONException e) {
            String logTag = BrazeReactUtils.TAG;
            MessageSupplier message = new MessageSupplier(e, 1);
            LogDispatcher.log(logTag, LogPriority.W, null, false, message, 12);
            int defaults = NativeMapDefaults.value;
            messageMap = new WritableNativeMap();
        }
        inAppMessageParams.putMap("inAppMessage", messageMap);

        // Let react side know that an in-app message has been received
        BrazeReactModule module = this.host;
        module.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("inAppMessageReceived", inAppMessageParams);

        // The operation comes from the module field and is read after the event is emitted, not
        // from anything the event returns.
        return module.inAppMessageOperation;
    }
}
