/*
 * Tests the engagement SDK's React Native module as JavaScript reaches it, with JsEvents taking
 * the module from MainApplication's package list. JsEvents stands in for the React context: each
 * event emitted to the device event emitter goes into two parallel synchronized lists, and last()
 * waits for the newest event of a name and reads its payload. Tests call module methods through
 * JsSide. Some feed SDK events straight into the bridge's subscribers, and others run the SDK
 * against the stub engagement server, stopping it in finally. Push handling covers the token
 * handed over at start-up, a failed token fetch and unregistration results.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import com.braze.Braze;
import com.braze.events.BannersUpdatedEvent;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.FeatureFlagsUpdatedEvent;
import com.braze.models.cards.TextAnnouncementCard;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.ShadowFirebaseMessaging;
import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.engagement.EngagementServer;
import unnamed.BrazeReactModule;

@RunWith(RobolectricTestRunner.class)
public class BrazeBridgeTest {
  /** The JS side: records the events that native code emits to it. */
  static final class JsEvents extends BridgeReactContext {
    /**
     * Synchronized because the SDK emits some events from its own threads while the test thread
     * reads; params holds, at index i, the payload of the event named at names[i].
     */
    final List<String> names = Collections.synchronizedList(new ArrayList<>());
    final List<Object> params = Collections.synchronizedList(new ArrayList<>());

    JsEvents() {
      super(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
      // Every JS module request gets this recording emitter; type.cast succeeds only when the
      // device event emitter is asked for, and any other module type throws ClassCastException.
      DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> {
        names.add(name);
        params.add(data);
      };
      return type.cast(emitter);
    }

    @Override
    public boolean hasActiveReactInstance() {
      return true;
    }

    /** Takes the module from MainApplication's package list, as React does for JS. */
    BrazeReactModule bridgeModule() {
      // Under Robolectric the application context is the app's MainApplication, whose package list
      // holds the module.
      MainApplication app = (MainApplication) getApplicationContext();
      for (ReactPackage reactPackage : app.getPackages()) {
        if (reactPackage instanceof com.facebook.react.BaseReactPackage) continue;
        for (NativeModule module : reactPackage.createNativeModules(this)) {
          if (module.getName().equals("BrazeReactModule")) return (BrazeReactModule) module;
        }
      }
      // Reached when no non-BaseReactPackage package yields a module named "BrazeReactModule".
      throw new AssertionError("no engagement module");
    }
  }

  @Test
  public void pushFromTheDeviceReachesJsOnceSubscribed() throws Throwable {
    JsEvents js = new JsEvents();
    BrazeReactModule module = js.bridgeModule();
    // Subscription comes first, because the test checks delivery once JS has subscribed.
    JsSide.call(module, "subscribeToPushEvents");
    // What the device does with a push: the app's messaging service, found by its intent filter, gets the message.
    Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(js.getPackageName());
    // The service is found through the intent filter rather than by class name, so the test
    // follows the manifest; get(0) throws if no service matches.
    String service = js.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name;
    ((FirebaseMessagingService) Robolectric.buildService(Class.forName(service).asSubclass(Service.class)).create().get())
        .handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("_ab", "true")
            .putExtra("t", "Chapter 13").putExtra("a", "Read it now").putExtra("uri", "comic://chapter/13"));
    // The payload fields mirror the extras as the assertions check: "t" becomes title, "a" body
    // and "uri" url.
    Map<String, Object> sent = last(js, "pushNotificationEvent");
    assertEquals("NOTIFICATION_RECEIVED", sent.get("payloadType"));
    assertEquals("Chapter 13", sent.get("title"));
    assertEquals("Read it now", sent.get("body"));
    assertEquals("comic://chapter/13", sent.get("url"));
  }

  /** The last event JS received under this name. */
  static Map<String, Object> last(JsEvents js, String name) throws InterruptedException {
    // The SDK delivers some events on its own threads.
    JsSide.await("event " + name, 5_000, () -> js.names.contains(name));
    // lastIndexOf takes the newest event when the name was emitted more than once; the assertion
    // reports every recorded name if none matches.
    int i = js.names.lastIndexOf(name);
    assertTrue("no event " + name + " in " + js.names, i >= 0);
    // Payloads are ReadableMaps; toHashMap gives the caller plain keys and values.
    return ((ReadableMap) js.params.get(i)).toHashMap();
  }

  @Test
  public void inAppMessageInMainActivityReachesJsAndGetsTheChosenOperation() throws Throwable {
    JsEvents js = new JsEvents();
    BrazeReactModule module = js.bridgeModule();
    // The operation is chosen before the activity and the message exist, so it governs this
    // message.
    JsSide.call(module, "setInAppMessageOperation", "DISPLAY_LATER");
    // MainActivity is set up so the message arrives while it is the running activity.
    Robolectric.buildActivity(MainActivity.class).setup();
    // What the SDK does with a message from its server.
    IInAppMessage message = Braze.getInstance(js).deserializeInAppMessageString(
        "{\"type\":\"SLIDEUP\",\"message\":\"New chapter out\",\"message_close\":\"AUTO_DISMISS\"}");
    // Adding the message to the manager is what leads to the inAppMessageReceived event checked
    // below.
    BrazeInAppMessageManager.getInstance().addInAppMessage(message);

    // A native map's toHashMap gives nested maps as HashMaps.
    Map<?, ?> sent = (Map<?, ?>) last(js, "inAppMessageReceived").get("inAppMessage");
    assertEquals("New chapter out", sent.get("message"));
    assertEquals("SLIDEUP", sent.get("messageType"));
    assertEquals("AUTO_DISMISS", sent.get("dismissType"));
    // Besides the parsed fields, JS gets the message's full JSON, which must equal forJsonPut's
    // string.
    assertEquals(message.forJsonPut().toString(), sent.get("inAppMessageJsonString"));
    // DISPLAY_LATER keeps the message for a later display.
    assertTrue(BrazeInAppMessageManager.getInstance().getInAppMessageStack().contains(message));
  }

  @Test
  public void contentCardsReachJsAndAreFoundByIdFromTheCache() throws Throwable {
    JsEvents js = new JsEvents();
    BrazeReactModule module = js.bridgeModule();
    TextAnnouncementCard card = new TextAnnouncementCard(
        new JSONObject().put("id", "card-1").put("ca", 1L).put("ds", "Chapter 12 is out"));
    // The update is stamped 100 for user "reader-1"; the updates below are stamped 50 and 200 to
    // test which ones replace the cache.
    module.bridge.contentCardsUpdatedSubscriber.trigger(new ContentCardsUpdatedEvent(List.of(card), "reader-1", 100L, false));
    ReadableArray cards = (ReadableArray) last(js, "contentCardsUpdated").get("cards");
    assertEquals("card-1", cards.getMap(0).getString("id"));

    // An older update reaches JS but leaves the cache as it was.
    module.bridge.contentCardsUpdatedSubscriber.trigger(new ContentCardsUpdatedEvent(List.of(), "reader-1", 50L, false));
    // Result records whether the promise settled and its value or error code and message.
    JsSide.Result found = new JsSide.Result();
    JsSide.call(module, "getContentCard", "card-1", found);
    assertEquals("Chapter 12 is out", ((ReadableMap) found.value).getString("ds"));

    JsSide.Result unknown = new JsSide.Result();
    JsSide.call(module, "getContentCard", "card-2", unknown);
    // An unknown id settles the promise with a null value; it is not left pending.
    assertTrue(unknown.settled);
    assertNull(unknown.value);

    // A newer update replaces the whole cache.
    module.bridge.contentCardsUpdatedSubscriber.trigger(new ContentCardsUpdatedEvent(List.of(), "reader-1", 200L, false));
    // The update stamped 200 is newer than 100 and carries an empty list, so card-1 is no longer
    // found.
    JsSide.Result gone = new JsSide.Result();
    JsSide.call(module, "getContentCard", "card-1", gone);
    assertNull(gone.value);
  }

  @Test
  public void contentCardAndFeatureFlagFromTheServerReachJs() throws Throwable {
    JsEvents js = new JsEvents();
    // The SDK as on a new install: it asks the server for its configuration.
    Braze.wipeData(js);
    BrazeReactModule module = js.bridgeModule();
    Braze braze = Braze.getInstance(js);
    // The stub listens at the endpoint from the app's resources, so the new install's
    // configuration request reaches it.
    EngagementServer server = new EngagementServer(js.getString(R.string.com_braze_custom_endpoint)).start();
    try {
      server.putContentCard("card-7", "Chapter 13", "Chapter 13 is out");
      server.putFeatureFlag("night-mode", true, new JSONObject());
      // The configuration turns both features on; feature flags also get a refresh rate limit of
      // 60.
      server.putConfig("content_cards", new JSONObject().put("enabled", true));
      server.putConfig("feature_flags", new JSONObject().put("enabled", true).put("refresh_rate_limit", 60));
      // Same throttle as in the banner test: one round of flush and refresh requests at most every
      // 500 ms within the 10 s wait.
      long[] asked = {0};
      JsSide.await("the card and the flag", 10_000, () -> {
        if (System.currentTimeMillis() - asked[0] > 500) {
          asked[0] = System.currentTimeMillis();
          braze.requestImmediateDataFlush(); // which asks a new install's configuration
          braze.requestContentCardsRefresh();
          braze.refreshFeatureFlags();
        }
        int flags = js.names.lastIndexOf("featureFlagsUpdated");
        // Both must hold: card-7 in the bridge's cache, and the newest featureFlagsUpdated event
        // carrying at least one flag, because earlier flag events can be empty.
        return module.bridge.findContentCard("card-7") != null && flags >= 0
            && ((ReadableMap) js.params.get(flags)).getArray("featureFlags").size() > 0;
      });
      JsSide.Result found = new JsSide.Result();
      JsSide.call(module, "getContentCard", "card-7", found);
      assertEquals("Chapter 13 is out", ((ReadableMap) found.value).getString("ds"));
      // The served flag "night-mode" is the first flag JS received.
      assertEquals("night-mode", ((ReadableArray) last(js, "featureFlagsUpdated").get("featureFlags")).getMap(0).getString("id"));
    } finally {
      server.stop();
      Braze.wipeData(js); // no cards, flags or settings are left for the other tests
    }
  }

  @Test
  public void bannerAndFeatureFlagUpdatesReachJs() throws Throwable {
    JsEvents js = new JsEvents();
    BrazeReactModule module = js.bridgeModule();
    // The subscribers are triggered directly with empty lists; each update still reaches JS, as an
    // empty array.
    module.bridge.bannersUpdatedSubscriber.trigger(new BannersUpdatedEvent(List.of()));
    module.bridge.featureFlagsUpdatedSubscriber.trigger(new FeatureFlagsUpdatedEvent(List.of()));
    assertEquals(0, ((ReadableArray) last(js, "bannersUpdated").get("banners")).size());
    assertEquals(0, ((ReadableArray) last(js, "featureFlagsUpdated").get("featureFlags")).size());
  }

  @Test
  public void userIdIsTheCurrentOneAndABlankIdIsAnError() throws Throwable {
    JsEvents js = new JsEvents();
    BrazeReactModule module = js.bridgeModule();
    // The stub takes the requests the SDK makes after changeUser during this test.
    EngagementServer server = new EngagementServer(js.getString(R.string.com_braze_custom_endpoint)).start();
    try {
      // Before any user is set the SDK's user has a blank id.
      List<Object> anonymous = new ArrayList<>();
      // The callback receives an error message and a user id; with no user set yet it gets ("User
      // ID not found.", null).
      JsSide.call(module, "getUserId", (Callback) args -> anonymous.addAll(Arrays.asList(args)));
      JsSide.await("anonymous user id", 5_000, () -> !anonymous.isEmpty());
      assertEquals(Arrays.asList("User ID not found.", null), anonymous);

      // After changeUser the callback gets a null error and the new id.
      Braze.getInstance(js).changeUser("reader-42");
      List<Object> known = new ArrayList<>();
      JsSide.call(module, "getUserId", (Callback) args -> known.addAll(Arrays.asList(args)));
      JsSide.await("user id", 5_000, () -> !known.isEmpty());
      assertEquals(Arrays.asList(null, "reader-42"), known);
    } finally {
      server.stop();
    }
  }

  @Test
  public void pushTokenFromTheStartReachesTheSdk() throws Exception {
    MainApplication app = (MainApplication) org.robolectric.RuntimeEnvironment.getApplication();
    String token = FirebaseMessaging.getInstance().getToken().getResult();
    // Idling runs the main-thread work in which the app hands the fetched token to the SDK.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(token, Braze.getInstance(app).getRegisteredPushToken());
  }

  @Test
  public void failedPushTokenFetchIsOnlyLogged() {
    MainApplication app = (MainApplication) org.robolectric.RuntimeEnvironment.getApplication();
    // The flag makes the shadow's token fetch fail; finally resets it so later tests get a token
    // again.
    ShadowFirebaseMessaging.unavailable = true;
    try {
      // onCreate runs again so the app's start-up token request happens while fetching fails.
      app.onCreate();
      shadowOf(Looper.getMainLooper()).idle();
    } finally {
      ShadowFirebaseMessaging.unavailable = false;
    }
    // The failure must not throw out of onCreate; it only shows up as this log line under the
    // "ComicApp" tag.
    assertTrue(ShadowLog.getLogsForTag("ComicApp").stream()
        .anyMatch(log -> log.msg.equals("Failed to get FCM token for Braze registration")));
  }

  @Test
  public void pushUnregistrationResultSettlesThePromise() throws Throwable {
    BrazeReactModule module = new JsEvents().bridgeModule();
    JsSide.Result done = new JsSide.Result();
    // Unit.INSTANCE stands for a successful unregistration, so the promise settles with no error
    // code.
    module.bridge.handleUnregistrationResult(done, Unit.INSTANCE, "UNREGISTER_FAILED", "unregisterPushToken");
    assertTrue(done.settled);
    assertNull(done.code);

    JsSide.Result failed = new JsSide.Result();
    // createFailure wraps the IOException as a failed Kotlin Result; the promise is rejected with
    // the given code and the exception's message "offline".
    module.bridge.handleUnregistrationResult(failed, ResultKt.createFailure(new IOException("offline")),
        "UNREGISTER_FAILED", "unregisterPushToken");
    assertEquals("UNREGISTER_FAILED", failed.code);
    assertEquals("offline", failed.message);
  }
}
