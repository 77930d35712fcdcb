/*
 * Forwards each in-app message that is about to be shown to the JavaScript side as an
 * "inAppMessageReceived" event. The message is serialized to JSON and turned into a WritableMap
 * with several keys renamed. The operation returned to the display manager is read from the bridge
 * host, so the host decides what happens to the message.
 */
package unnamed;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReactInAppMessageListener extends DefaultInAppMessageManagerListener {
    public final BrazeEventBridge host;

    public ReactInAppMessageListener(BrazeEventBridge host) {
        this.host = host;
    }

    @Override
    public final InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        Objects.requireNonNull(inAppMessage);
        WritableMap inAppMessageParams = new WritableNativeMap();
        WritableMap messageMap;
        try {
            // Maps message JSON keys to the names used in the event payload; for example, "btns"
            // becomes "buttons". The map is passed to JsonConversions together with a set holding
            // "extras".
            Map keyRenames = MapsKt.mapOf(new Pair<>("url", "uri"), new Pair<>("use_webview", "useWebView"),
                    new Pair<>("image_alt", "imageAltText"), new Pair<>("message_close", "dismissType"),
                    new Pair<>("type", "messageType"), new Pair<>("btns", "buttons"),
                    new Pair<>("bg_color", "backgroundColor"), new Pair<>("close_btn_color", "closeButtonColor"),
                    new Pair<>("icon_bg_color", "iconBackgroundColor"));
            // Parses the string form of forJsonPut() into a new JSONObject, so the conversion and
            // the string below work on a separate object.
            JSONObject messageJson = new JSONObject(((JSONObject) inAppMessage.forJsonPut()).toString());
            messageMap = JsonConversions.toWritableMap(messageJson, SetsKt.setOf("extras"), keyRenames);
            // The full JSON, with no keys renamed, is also sent as a string alongside the
            // converted fields.
            messageMap.putString("inAppMessageJsonString", messageJson.toString());
        } catch (JSONException e) {
            // On a JSON failure a warning is logged and the event is still sent, with an empty
            // message map.
            BrazeLogger.INSTANCE.brazelog(this, BrazeLogger.Priority.W, e, false, () -> "Failed to convert the in-app message to JSON.");
            messageMap = new WritableNativeMap();
        }
        inAppMessageParams.putMap("inAppMessage", messageMap);

        // Let react side know that an in-app message has been received
        BrazeEventBridge module = this.host;
        module.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("inAppMessageReceived", inAppMessageParams);

        // The host's inAppMessageOperation field is read after the event is emitted, so whatever
        // the host has stored there decides how this message is handled.
        return module.inAppMessageOperation;
    }
}
