/*
 * Each test drives the bridge's NativeModules through JsSide and waits up to 30 seconds for
 * asynchronous results. It then inspects either the events JS received, recorded by a proxied
 * device-event emitter, or the events the attribution test server stored. A class-level setup
 * reads the server address from the app's string resources, starts the server there, and seeds a
 * tracking link with a prior click, so the app's first start finds a deferred deep link. Because
 * the server and the emitted list are static, results pile up across tests, and helpers such as
 * sentEvent take the latest match.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;
import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.reactnative.AirbridgeReactNative;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.DynamicFromObject;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.messaging.RemoteMessage;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import stubs.attribution.AttributionServer;
import stubs.attribution.PlayAdvertisingIdService;
import stubs.attribution.PlayInstallReferrerService;
import stubs.billing.PlayBillingStandIn;
import stubs.billing.ShadowBillingClientBuilder;

/**
 * The attribution SDK's jobs through the app's start: MainApplication starts the SDK from its
 * config, MainActivity hands it deep links, and the bridge modules are taken from the app's
 * package list and called as JS would. The SDK reports to the attribution server stand-in at the
 * address of the app's setting. The SDK is one instance per process, so the tests share it (their
 * own sandbox) and the events JS receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "co.ab180.airbridge")
public class AttributionTest {
  /**
   * Shared by all tests: startServer starts it once and stopServer stops it.
   */
  private static AttributionServer server;
  /**
   * Read from airbridge_strings.xml, so the server listens at the address the SDK inside the app
   * sends to.
   */
  private static String serverUrl;
  /** Every event the SDK's modules emitted to JS: name and value. */
  private static final List<Object[]> emitted = Collections.synchronizedList(new ArrayList<>());

  /**
   * Each test gets its own context. Its getJSModule returns a recording proxy in place of a JS
   * runtime.
   */
  private final JsSide js = new JsSide(new BridgeReactContext(RuntimeApp.get()) {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
      // A request for any other JS module fails the test here, so only device events are expected
      // from the modules.
      assertEquals(DeviceEventManagerModule.RCTDeviceEventEmitter.class, type);
      return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
        // args holds the emit call's arguments, with the event name first and its value second,
        // which is how emittedValues reads them.
        emitted.add(args);
        return null;
      });
    }
  });

  /** Starts the server stand-in where the app's setting points, as another device's click left it. */
  @BeforeClass
  public static void startServer() throws Exception {
    // The path resolves against the working directory the tests run from.
    String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/airbridge_strings.xml")), StandardCharsets.UTF_8);
    // Captures the text of the airbridge_server_url string element. If find() fails, the resource
    // was moved or renamed.
    Matcher setting = Pattern.compile("name=\"airbridge_server_url\">([^<]+)<").matcher(strings);
    assertTrue(setting.find());
    serverUrl = setting.group(1);
    server = new AttributionServer(serverUrl).start();
    JSONObject link = post("/api/v4/apps/comic/tracking-links",
        new JSONObject().put("channel", "newsletter").put("deeplink_url", "comic://deferred"));
    String shortUrl = link.getJSONObject("data").getString("shortURL");
    JSONObject click = new JSONObject().put("category", "airbridge.click")
        .put("eventData", new JSONObject().put("deeplink", shortUrl));
    // The click is posted as an events batch. Each entry has a header, its body as a JSON string
    // rather than an object, and an eventCategory.
    post("/api/v4/apps/comic/events", new JSONObject().put("events", new org.json.JSONArray()
        .put(new JSONObject().put("header", new JSONObject()).put("body", click.toString()).put("eventCategory", 5))));
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /**
   * Posts body as JSON text and returns the response parsed as a JSON object. An error status
   * makes getInputStream throw, which fails the calling setup.
   */
  private static JSONObject post(String path, JSONObject body) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
    try {
      return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    } finally {
      // Disconnects even when reading or parsing throws.
      connection.disconnect();
    }
  }

  /**
   * Passes a 30 000 ms limit to JsSide.await, with what as the description of the awaited
   * condition.
   */
  private static void await(String what, BooleanSupplier condition) throws InterruptedException {
    JsSide.await(what, 30_000, condition);
  }

  private static List<Object> emittedValues(String event) {
    List<Object> values = new ArrayList<>();
    // Iterating a synchronizedList must hold its lock, because the emitter proxy may add entries
    // at the same time. Values come back in emission order.
    synchronized (emitted) {
      for (Object[] args : emitted) if (args[0].equals(event)) values.add(args[1]);
    }
    return values;
  }

  private static JSONObject sentEvent(String category) {
    JSONObject found = null;
    // Scans every stored event and keeps the last match, so the most recent event of the category
    // wins. It gives null when there is none.
    for (JSONObject event : server.events()) if (category.equals(event.optString("category"))) found = event;
    return found;
  }

  /** Records what a JS callback was called with. */
  private static final class Recorder implements Callback {
    /**
     * AtomicReference makes the callback's arguments visible to the thread polling in await. A
     * later invoke overwrites an earlier one.
     */
    final AtomicReference<Object[]> args = new AtomicReference<>();

    @Override
    public void invoke(Object... args) {
      this.args.set(args);
    }
  }

  @Test
  public void setUpStartsTheSdkFromTheConfigAndReportsTheInstallsDeferredDeepLinkAndAttribution() throws Throwable {
    // The SDK is already enabled before any call, which shows MainApplication started it when the
    // app was created.
    assertTrue(Airbridge.Interface.isSDKEnabled());
    // airbridge.json turns on automatic tracking.
    assertTrue(Airbridge.Interface.isTrackingEnabled());
    // A second start takes the already-initialized path and sends no second install.
    AirbridgeReactNative.initializeSDK(js.app, "comic", "comic-sdk-token");

    // JS takes its modules, then listens to their events.
    NativeModule deeplinks = js.module("DeeplinkInteractor");
    NativeModule attributions = js.module("AttributionInteractor");
    JsSide.call(deeplinks, "addListener", "airbridge.deeplink");
    JsSide.call(attributions, "addListener", "airbridge.attribution");
    await("the deferred deep link", () -> emittedValues("airbridge.deeplink").contains("comic://deferred"));
    await("the attribution", () -> !emittedValues("airbridge.attribution").isEmpty());
    // Only the first attribution event is read, even if more arrive.
    ReadableMap attribution = (ReadableMap) emittedValues("airbridge.attribution").get(0);
    assertEquals("newsletter", attribution.getString("attributedChannel"));
    // Apps of earlier test classes in this JVM may post their own installs: count this device's.
    Recorder uuid = new Recorder();
    // fetchDeviceUUID answers through its first callback with the UUID as the first argument. The
    // second Recorder takes the error callback.
    JsSide.call(js.module("FetchInteractor"), "fetchDeviceUUID", uuid, new Recorder());
    await("the device UUID", () -> uuid.args.get() != null);
    // Counts only this UUID's installs, so exactly one shows that the extra initializeSDK call
    // above added none.
    long installs = server.events().stream().filter(e -> e.optString("category").equals("airbridge.install")
        && uuid.args.get()[0].equals(e.optJSONObject("device").optString("deviceUUID"))).count();
    assertEquals(1, installs);
  }

  @Test
  public void mainActivityHandsEachNewLinkToTheSdkAndForwardsAnOtherLinkOnce() throws Throwable {
    NativeModule placement = js.module("PlacementInteractor");
    JsSide.call(js.module("DeeplinkInteractor"), "addListener", "airbridge.deeplink");
    // setup() runs create, start and resume, so the activity is live before the link arrives.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("comic://page/7"));
    controller.newIntent(link).pause().resume();
    // getIntent now returns the delivered intent. That is why the second resume below sees the
    // same intent, already consumed.
    assertEquals(link, controller.get().getIntent());
    await("the link", () -> emittedValues("airbridge.deeplink").contains("comic://page/7"));
    // A later resume passes the same, consumed intent again: it is not forwarded twice.
    controller.pause().resume();
    // frequency counts every emission so far. A count of one shows the second resume forwarded
    // nothing.
    assertEquals(1, Collections.frequency(emittedValues("airbridge.deeplink"), "comic://page/7"));
    // The SDK also reports the opening to the server as an airbridge.deeplink.open event.
    await("the deep link open event", () -> sentEvent("airbridge.deeplink.open") != null);

    // A tracking link is the SDK's: it resolves it to the link's deep link.
    Recorder created = new Recorder();
    // createTrackingLink answers through its first callback with a map that holds shortURL. The
    // second Recorder takes any error.
    JsSide.call(placement, "createTrackingLink", "email",
        JavaOnlyMap.of("deeplink_url", "comic://page/9"), created, new Recorder());
    await("the tracking link", () -> created.args.get() != null);
    String shortUrl = ((ReadableMap) created.args.get()[0]).getString("shortURL");
    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(shortUrl))).pause().resume();
    await("the tracking link's deep link", () -> emittedValues("airbridge.deeplink").contains("comic://page/9"));
  }

  @Test
  public void switchesTurnTheSdkTrackingAndPurchaseTrackingOffAndOn() throws Throwable {
    NativeModule switches = js.module("SwitchInteractor");
    JsSide.call(switches, "disableSDK");
    // Each switch is read back through its getter, whose promise value isOn returns.
    assertEquals(false, isOn(switches, "isSDKEnabled"));
    JsSide.call(switches, "enableSDK");
    assertEquals(true, isOn(switches, "isSDKEnabled"));

    JsSide.call(switches, "stopTracking");
    assertEquals(false, isOn(switches, "isTrackingEnabled"));
    NativeModule events = js.module("EventInteractor");
    // The two nulls are the semantic and the custom attributes, the same slots the later tests
    // fill.
    JsSide.call(events, "trackEvent", "while_stopped", null, null);
    JsSide.call(switches, "startTracking");
    assertEquals(true, isOn(switches, "isTrackingEnabled"));
    JsSide.call(events, "trackEvent", "after_start", null, null);
    // Waiting for after_start first gives the earlier event time to have been sent, so the null
    // check below means something only after this wait.
    await("the event after the start", () -> sentEvent("after_start") != null);
    assertNull("an event is dropped while tracking is stopped", sentEvent("while_stopped"));

    JsSide.call(switches, "stopInAppPurchaseTracking");
    assertEquals(false, isOn(switches, "isInAppPurchaseTrackingEnabled"));
    JsSide.call(switches, "startInAppPurchaseTracking");
    assertEquals(true, isOn(switches, "isInAppPurchaseTrackingEnabled"));
  }

  @Test
  public void aPurchaseTheStoreReportsIsSentWhilePurchaseTrackingIsOn() throws Throwable {
    // A one-element array, so the factory lambda can hand back the store it builds.
    PayingStore[] store = new PayingStore[1];
    // ShadowBillingClientBuilder builds billing clients through factory. Replacing it makes the
    // next client the SDK builds a PayingStore.
    ShadowBillingClientBuilder.factory = listener -> store[0] = new PayingStore(listener);
    try {
      NativeModule switches = js.module("SwitchInteractor");
      // The stop and start lead the SDK to connect a billing client again. The assert below checks
      // that the client came from the factory above.
      JsSide.call(switches, "stopInAppPurchaseTracking");
      JsSide.call(switches, "startInAppPurchaseTracking");
      assertTrue("the SDK connects to the store", store[0].isReady());
      // A purchase left unpaid is not sent; the paid one is.
      store[0].report(BillingClient.BillingResponseCode.USER_CANCELED, "GPA.0");
      // Only this report carries an OK response code. The USER_CANCELED one before it must produce
      // no event.
      store[0].report(BillingClient.BillingResponseCode.OK, "GPA.1");
      await("the purchase event", () -> sentEvent("airbridge.inAppPurchase") != null);
      JSONObject purchase = sentEvent("airbridge.inAppPurchase").getJSONObject("eventData")
          .getJSONObject("goalData").getJSONObject("semanticAttributes");
      assertEquals("GPA.1", purchase.getJSONObject("info").getString("orderId"));
      assertEquals("signature-GPA.1", purchase.getString("signature"));
      // Exactly one purchase event shows the cancelled report was dropped, and not merely slower
      // to arrive.
      assertEquals(1, server.events().stream().filter(e -> e.optString("category").equals("airbridge.inAppPurchase")).count());
    } finally {
      // Restores the usual billing class, so later tests do not get a paying store.
      ShadowBillingClientBuilder.factory = PlayBillingStandIn::new;
    }
  }

  /** A store whose buyer pays, as this test alone sets it: it reports each purchase to the app. */
  private static final class PayingStore extends PlayBillingStandIn {
    PayingStore(PurchasesUpdatedListener listener) { super(listener); }

    void report(int code, String orderId) throws Exception {
      // The purchase JSON carries the order id, a fixed product and a token built from the order
      // id. The signature is likewise built from the order id, which is what the test above
      // compares.
      Purchase purchase = new Purchase("{\"orderId\":\"" + orderId + "\",\"productId\":\"coins_100\",\"purchaseState\":0,"
          + "\"purchaseToken\":\"token-" + orderId + "\"}", "signature-" + orderId);
      // Hands the purchase, with the given response code, to the listener this client was built
      // with.
      purchasesUpdated.onPurchasesUpdated(result(code, ""), List.of(purchase));
    }
  }

  @Test
  public void aBlockedTrackingItemIsLeftOutOfTheNextEventUntilItIsAllowed() throws Throwable {
    // This device has Huawei's id service, which answers an OAID.
    String oaid = "0f8fad5b-d9cb-469f-a165-70867728950e";
    PackageInfo huawei = new PackageInfo();
    huawei.packageName = "com.huawei.hwid";
    // Installing the package and mapping the OPENIDS_SERVICE bind to a binder gives the SDK an id
    // service to query.
    shadowOf(js.app.getPackageManager()).installPackage(huawei);
    shadowOf(js.app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.uodis.opendevice.OPENIDS_SERVICE").setPackage("com.huawei.hwid"),
        new ComponentName("com.huawei.hwid", "OpenIdsService"), new Binder() {
          @Override
          protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The exception header is written before the result, since the reading side checks it
            // first.
            reply.writeNoException();
            // Transaction code 1 answers with the OAID string; every other code gets the int 0.
            if (code == 1) reply.writeString(oaid); else reply.writeInt(0);
            return true;
          }
        });
    NativeModule switches = js.module("SwitchInteractor");
    NativeModule events = js.module("EventInteractor");
    // The name matches in any case; a name the SDK doesn't know is ignored.
    JsSide.call(switches, "blockTrackingItem", "OAID");
    JsSide.call(switches, "blockTrackingItem", "imei");
    JsSide.call(events, "trackEvent", "while_blocked", null, null);
    await("the event while blocked", () -> sentEvent("while_blocked") != null);
    // The event's device section has no oaid while the item is blocked.
    assertFalse(sentEvent("while_blocked").getJSONObject("device").has("oaid"));

    // Allowed under a third spelling, Oaid, which undoes the block made as OAID.
    JsSide.call(switches, "allowTrackingItem", "Oaid");
    JsSide.call(events, "trackEvent", "after_allow", null, null);
    await("the event after allowing", () -> sentEvent("after_allow") != null);
    // The next event carries the same OAID the binder returns.
    assertEquals(oaid, sentEvent("after_allow").getJSONObject("device").getString("oaid"));
  }

  @Test
  public void aBlockThatFailsLeavesItsWorkerRunningTheBlocksAfterIt() throws Exception {
    // The event buffer's and the lifecycle's worker: made without a parent scope.
    co.ab180.airbridge.core.common.coroutine.SerialCoroutineWorker worker =
        new co.ab180.airbridge.core.common.coroutine.SerialCoroutineWorker("events", null);
    // The lambda is the Java form of a suspend block: it takes a scope and a continuation and
    // returns a value. Throwing makes the block fail.
    worker.launch((scope, continuation) -> {
      throw new IllegalStateException("the block fails");
    });
    // A latch that the next block releases. Waiting up to 5 s on it shows the worker still runs
    // blocks after a failure.
    java.util.concurrent.CountDownLatch next = new java.util.concurrent.CountDownLatch(1);
    worker.launch((scope, continuation) -> {
      next.countDown();
      return kotlin.Unit.INSTANCE;
    });
    assertTrue(next.await(5, java.util.concurrent.TimeUnit.SECONDS));

    // The same for the user data's and the session's worker, which run blocks side by side.
    co.ab180.airbridge.core.common.coroutine.CoroutineWorker userData =
        new co.ab180.airbridge.core.common.coroutine.CoroutineWorker("user-data", null);
    // This worker returns the block's Job, so the test waits for the failed block to complete
    // before it launches the next one.
    kotlinx.coroutines.Job failed = userData.launch((scope, continuation) -> {
      throw new IllegalStateException("the block fails");
    });
    await("the failed block", failed::isCompleted);
    java.util.concurrent.CountDownLatch after = new java.util.concurrent.CountDownLatch(1);
    userData.launch((scope, continuation) -> {
      after.countDown();
      return kotlin.Unit.INSTANCE;
    });
    assertTrue(after.await(5, java.util.concurrent.TimeUnit.SECONDS));
  }

  /**
   * Calls a getter that answers through a promise and returns the resolved value, without checking
   * that the promise settled.
   */
  private static Object isOn(NativeModule module, String method) throws Throwable {
    JsSide.Result result = new JsSide.Result();
    JsSide.call(module, method, result);
    return result.value;
  }

  @Test
  public void theUsersAndDevicesDataReachTheNextEventSent() throws Throwable {
    NativeModule register = js.module("RegisterInteractor");
    JsSide.call(register, "setUserID", "reader-1");
    JsSide.call(register, "setUserEmail", "reader@example.com");
    JsSide.call(register, "setUserPhone", "0100");
    // DynamicFromObject wraps the value the way JS passes a dynamic one. The 5.0 is read back
    // below as the int 5.
    JsSide.call(register, "setUserAttribute", "level", new DynamicFromObject(5.0));
    // Set and then removed, so gone must be absent from the sent attributes.
    JsSide.call(register, "setUserAttribute", "gone", new DynamicFromObject("x"));
    JsSide.call(register, "removeUserAttribute", "gone");
    JsSide.call(register, "setUserAlias", "crm", "c-1");
    JsSide.call(register, "setDeviceAlias", "shelf", "left");
    JsSide.call(register, "registerPushToken", "push-token");
    // The first map holds the semantic attributes and the second the custom ones, as goalData
    // shows below.
    JsSide.call(js.module("EventInteractor"), "trackEvent", "purchase",
        JavaOnlyMap.of("value", 3.0), JavaOnlyMap.of("coupon", "c"));
    await("the event", () -> sentEvent("purchase") != null);

    JSONObject event = sentEvent("purchase");
    JSONObject user = event.getJSONObject("user");
    assertEquals("reader-1", user.getString("id"));
    // Email and phone are sent hashed (SHA-256), as the option's default asks.
    assertEquals(sha256("reader@example.com"), user.getString("email"));
    assertEquals(5, user.getJSONObject("attributes").getInt("level"));
    assertFalse(user.getJSONObject("attributes").has("gone"));
    assertEquals("c-1", user.getJSONObject("alias").getString("crm"));
    assertEquals("left", event.getJSONObject("device").getJSONObject("alias").getString("shelf"));
    assertEquals("push-token", event.getJSONObject("eventData").getString("pushToken"));
    JSONObject goal = event.getJSONObject("eventData").getJSONObject("goalData");
    // getInt on a whole double such as 3.0 gives 3.
    assertEquals(3, goal.getJSONObject("semanticAttributes").getInt("value"));
    assertEquals("c", goal.getJSONObject("customAttributes").getString("coupon"));

    // JS hands its attributes over in a native map: a nested list stays a list.
    WritableNativeMap product = new WritableNativeMap();
    product.putString("productID", "coins_100");
    WritableNativeArray products = new WritableNativeArray();
    products.pushMap(product);
    WritableNativeMap semantic = new WritableNativeMap();
    semantic.putArray("products", products);
    JsSide.call(js.module("EventInteractor"), "trackEvent", "cart", semantic, null);
    await("the cart event", () -> sentEvent("cart") != null);
    assertEquals("coins_100", sentEvent("cart").getJSONObject("eventData").getJSONObject("goalData")
        .getJSONObject("semanticAttributes").getJSONArray("products").getJSONObject(0).getString("productID"));

    // clearUser drops the id. The next event still has a user object, but without an id.
    JsSide.call(register, "clearUser");
    JsSide.call(js.module("EventInteractor"), "trackEvent", "after_clear", null, null);
    await("the event after clearing", () -> sentEvent("after_clear") != null);
    assertFalse(sentEvent("after_clear").getJSONObject("user").has("id"));
  }

  private static String sha256(String text) throws Exception {
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
    // %064x pads the hex digest to 64 digits, keeping the leading zeros that BigInteger drops.
    return String.format("%064x", new BigInteger(1, digest));
  }

  @Test
  public void placementClicksAndShowsATrackingLinkTheServerMade() throws Throwable {
    NativeModule placement = js.module("PlacementInteractor");
    Recorder created = new Recorder();
    JsSide.call(placement, "createTrackingLink", "banner", JavaOnlyMap.of("deeplink_url", "comic://shop"), created, new Recorder());
    await("the tracking link", () -> created.args.get() != null);
    ReadableMap link = (ReadableMap) created.args.get()[0];
    String shortUrl = link.getString("shortURL");
    // Both URLs are built on the server's base address, with comic as a path segment.
    assertTrue(shortUrl.startsWith(serverUrl + "/comic/"));
    assertTrue(link.getString("qrcodeURL").startsWith(serverUrl + "/qr/comic/"));

    Recorder clicked = new Recorder();
    // click and impression each answer through their first callback, and both are awaited
    // together.
    JsSide.call(placement, "click", shortUrl, clicked, new Recorder());
    Recorder shown = new Recorder();
    JsSide.call(placement, "impression", shortUrl, shown, new Recorder());
    await("the click and the impression", () -> clicked.args.get() != null && shown.args.get() != null);
    // sentEvent takes the last match, so this click outranks the airbridge.click that startServer
    // posted.
    assertEquals(shortUrl, sentEvent("airbridge.click").getJSONObject("eventData").getString("deeplink"));
    assertEquals(shortUrl, sentEvent("airbridge.impression").getJSONObject("eventData").getString("deeplink"));
  }

  @Test
  public void fetchGivesTheDevicesIdsAndReportsWhatTheDeviceLacks() throws Throwable {
    NativeModule fetch = js.module("FetchInteractor");
    Recorder uuid = new Recorder();
    JsSide.call(fetch, "fetchDeviceUUID", uuid, new Recorder());
    Recorder generated = new Recorder();
    JsSide.call(fetch, "fetchAirbridgeGeneratedUUID", generated, new Recorder());
    await("the ids", () -> uuid.args.get() != null && generated.args.get() != null);
    // Both ids are 36 characters of lowercase hex digits and dashes, the text form of a UUID.
    assertTrue(((String) uuid.args.get()[0]).matches("[0-9a-f-]{36}"));
    assertTrue(((String) generated.args.get()[0]).matches("[0-9a-f-]{36}"));

    // Fire OS keeps its advertising id in the secure settings.
    Settings.Secure.putString(js.app.getContentResolver(), "advertising_id", "amazon-ad-id");
    JsSide.Result amazon = new JsSide.Result();
    JsSide.call(fetch, "fetchAdvertisingIdInfo", "amazon", amazon);
    // This device has no Play Store and no Play services, so no install referrer and no Google ad id.
    JsSide.Result referrer = new JsSide.Result();
    JsSide.call(fetch, "fetchInstallReferrerDetails", "google", referrer);
    JsSide.Result google = new JsSide.Result();
    JsSide.call(fetch, "fetchAdvertisingIdInfo", "google", google);
    // Waits for all three promises. The two google requests must reject with fetch_failed.
    await("the answers", () -> amazon.settled && referrer.settled && google.settled);
    assertEquals("amazon-ad-id", ((ReadableMap) amazon.value).getString("id"));
    assertEquals("fetch_failed", referrer.code);
    assertEquals("fetch_failed", google.code);
  }

  /** Gives this device an app's service: its package, and the binder that a bind to the action gets. */
  private void installService(String packageName, String action, IBinder binder) {
    PackageInfo app = new PackageInfo();
    app.packageName = packageName;
    shadowOf(js.app.getPackageManager()).installPackage(app);
    // The action doubles as the component's class name. The package and the binder are what the
    // bind resolves to.
    shadowOf(js.app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent(action).setPackage(packageName), new ComponentName(packageName, action), binder);
  }

  @Test
  public void fetchGivesTheInstallReferrerThatThePlayStoreHolds() throws Throwable {
    Bundle details = new Bundle();
    details.putString("install_referrer", "utm_source=newsletter");
    details.putLong("referrer_click_timestamp_seconds", 1_700_000_000L);
    details.putLong("install_begin_timestamp_seconds", 1_700_000_060L);
    // The store package's referrer service answers with these details for this app's package name.
    installService("com.android.vending", "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE",
        new PlayInstallReferrerService(js.app.getPackageName(), details));
    JsSide.Result referrer = new JsSide.Result();
    JsSide.call(js.module("FetchInteractor"), "fetchInstallReferrerDetails", "google", referrer);
    await("the referrer", () -> referrer.settled);
    // The assert's message is the rejection message, so a failed fetch shows why it failed.
    assertNull(referrer.message, referrer.code);
    ReadableMap value = (ReadableMap) referrer.value;
    assertEquals("utm_source=newsletter", value.getString("installReferrer"));
    // The map stores the timestamps as doubles, so they are compared as longs.
    assertEquals(1_700_000_000L, (long) value.getDouble("referrerClickTimestampSeconds"));
    assertEquals(1_700_000_060L, (long) value.getDouble("installBeginTimestampSeconds"));
  }

  @Test
  public void fetchGivesTheGoogleAdIdThatPlayServicesHold() throws Throwable {
    String adId = "38400000-8cf0-11bd-b23e-10b96e40000d";
    installService("com.google.android.gms", "com.google.android.gms.ads.identifier.service.START",
        new PlayAdvertisingIdService(adId, true));
    JsSide.Result google = new JsSide.Result();
    JsSide.call(js.module("FetchInteractor"), "fetchAdvertisingIdInfo", "google", google);
    await("the ad id", () -> google.settled);
    assertNull(google.message, google.code);
    assertEquals(adId, ((ReadableMap) google.value).getString("id"));
    assertTrue(((ReadableMap) google.value).getBoolean("isLimitAdTrackingEnabled"));
  }

  @Test
  public void theWebInterfaceBuildsItsScriptAndRunsACommand() throws Throwable {
    NativeModule web = js.module("WebInterfaceInteractor");
    JsSide.Result script = new JsSide.Result();
    JsSide.call(web, "createWebInterfaceScript", "web-token", "window.post(payload);", script);
    // The token appears quoted in the script, and the post code is embedded as it was given.
    assertTrue(((String) script.value).contains("\"web-token\""));
    assertTrue(((String) script.value).contains("window.post(payload);"));

    // A trackEvent command with category web_read. Its arrival at the server shows the command
    // reached the SDK.
    JsSide.call(web, "handleWebInterfaceCommand", "{\"method\":\"trackEvent\",\"payload\":{\"category\":\"web_read\"}}");
    await("the web page's event", () -> sentEvent("web_read") != null);
  }

  @Test
  public void aPushWithTheUninstallTrackingKeyIsRecognised() {
    // Only the airbridge-uninstall-tracking data key marks such a push; a message with other data
    // is not recognised.
    assertTrue(Airbridge.Interface.isUninstallTrackingNotification(
        new RemoteMessage.Builder("to").addData("airbridge-uninstall-tracking", "1").build()));
    assertFalse(Airbridge.Interface.isUninstallTrackingNotification(
        new RemoteMessage.Builder("to").addData("title", "news").build()));
  }

  /** The application Robolectric created for the current test. */
  private static final class RuntimeApp {
    static MainApplication get() {
      // The cast holds because the manifest names MainApplication as the application class.
      return (MainApplication) org.robolectric.RuntimeEnvironment.getApplication();
    }
  }
}
