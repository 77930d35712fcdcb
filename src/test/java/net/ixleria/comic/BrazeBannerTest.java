/*
 * Runs the banner view from MainApplication's React packages end to end against a local stub of
 * the engagement server. The test serves a banner for placement "chapter-end" and polls the SDK
 * until it holds it. It then looks up the view manager the way React does and creates the view
 * inside a real activity. From there it drives the banner's page through its JavaScript interface
 * and web view client, and JsViews records what the view sends back. The server is stopped in
 * finally, since every step after its start can fail.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import com.braze.Braze;
import com.braze.ui.banners.BannerView;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.BridgeReactContext;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.EventDispatcherProvider;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.engagement.EngagementServer;

/** The "BrazeBannerView" view, taken from MainApplication's package list as React takes it. */
@RunWith(RobolectricTestRunner.class)
public class BrazeBannerTest {
  /** The JS side: records the view events that native code dispatches to it. */
  static final class JsViews extends BridgeReactContext implements EventDispatcherProvider {
    /**
     * Parallel to data: the payload at index i of data belongs to the event named at index i here.
     */
    final List<String> names = new ArrayList<>();
    final List<Map<String, Object>> data = new ArrayList<>();

    JsViews() {
      super(RuntimeEnvironment.getApplication());
    }

    @Override
    public EventDispatcher getEventDispatcher() {
      // The proxy acts only on dispatchEvent; every other EventDispatcher method does nothing and
      // returns null.
      return (EventDispatcher) Proxy.newProxyInstance(EventDispatcher.class.getClassLoader(),
          new Class<?>[] {EventDispatcher.class}, (proxy, method, args) -> {
            if (method.getName().equals("dispatchEvent")) {
              Event<?> event = (Event<?>) args[0];
              // getEventData is not public on Event, so it is reached by reflection, and its
              // ReadableMap is turned into a HashMap so tests can read it by key.
              Method eventData = Event.class.getDeclaredMethod("getEventData");
              eventData.setAccessible(true);
              names.add(event.getEventName());
              data.add(((ReadableMap) eventData.invoke(event)).toHashMap());
            }
            return null;
          });
    }

    /**
     * Advances the main looper 100 ms first, so events posted or delayed on the main thread are
     * dispatched before the lookup; lastIndexOf picks the newest event of that name.
     */
    Map<String, Object> last(String name) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      int i = names.lastIndexOf(name);
      assertTrue("no event " + name + " in " + names, i >= 0);
      return data.get(i);
    }
  }

  @Test
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void bannerViewShowsItsPlacementSendsHeightAndDismissalAndIsDestroyedWhenDropped() throws Throwable {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // The server listens at the custom endpoint from the app's own resources, so the SDK's
    // requests reach it.
    EngagementServer server = new EngagementServer(app.getString(R.string.com_braze_custom_endpoint)).start();
    try {
      String html = "<html><body>Chapter 13 is out</body></html>";
      server.putBanner("chapter-end", "campaign-7", html);
      Braze braze = Braze.getInstance(app);
      // The SDK refreshes banners once the server's configuration has turned them on.
      long[] asked = {0};
      // Polls for up to 10 s; asked[0] holds the time of the last refresh, so refreshes go out at
      // most every 500 ms (checks at 0, 100 … 500 ms send one, the next goes after 1000 ms) and
      // not on every check.
      JsSide.await("the banner", 10_000, () -> {
        if (System.currentTimeMillis() - asked[0] > 500) {
          asked[0] = System.currentTimeMillis();
          braze.requestBannersRefresh(List.of("chapter-end"));
        }
        return braze.getBanner("chapter-end") != null;
      });

      JsViews js = new JsViews();
      ViewManager manager = null;
      for (ReactPackage reactPackage : app.getPackages()) {
        // BaseReactPackage instances are skipped; if several packages offered the name, the last
        // one found would win.
        if (reactPackage instanceof com.facebook.react.BaseReactPackage) continue;
        for (ViewManager m : reactPackage.createViewManagers(js)) {
          if (m.getName().equals("BrazeBannerView")) manager = m;
        }
      }
      android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
      // The view gets a ThemedReactContext that wraps both the recording context and the activity,
      // so its events reach JsViews.
      android.view.View view = manager.createView(5, new ThemedReactContext(js, activity), null, null,
          new com.facebook.react.touch.JSResponderHandler());
      activity.setContentView(view);
      // Setting placementId is what ties the view to the served banner; the idle below lets the
      // load posted to the main looper run before the child is inspected.
      manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("placementId", "chapter-end")));
      BannerView bannerView = (BannerView) ((android.view.ViewGroup) view).getChildAt(0);
      shadowOf(Looper.getMainLooper()).idle();
      // The web view receives the page base64-encoded, so it is decoded with default flags (0) and
      // compared with the served HTML.
      assertEquals(html, new String(Base64.decode(shadowOf(bannerView).getLastLoadData().data, 0), StandardCharsets.UTF_8));

      // What the banner's page does once laid out: it reports its height through the bridge.
      ((BannerJavascriptInterface) shadowOf(bannerView).getJavascriptInterface("brazeInternalBridge")).setBannerHeight(120.0);
      // A height reported by the page reaches JS as an onHeightChanged event carrying the same
      // number.
      assertEquals(120.0, (Double) js.last("onHeightChanged").get("height"), 0.0);

      // The banner's close link, as the web view hands it to its client.
      shadowOf(Looper.getMainLooper()).idle();
      bannerView.getWebViewClient().shouldOverrideUrlLoading((WebView) bannerView, "appboy://close");
      Map<String, Object> dismissed = js.last("onBannerDismiss");
      assertEquals("chapter-end", dismissed.get("placementId"));
      assertEquals("campaign-7", dismissed.get("trackingId"));
      assertEquals("campaign-7", dismissed.get("stableKey"));
      // The dismissed banner stays hidden when it lays out again.
      ((BannerJavascriptInterface) shadowOf(bannerView).getJavascriptInterface("brazeInternalBridge")).setBannerHeight(120.0);
      shadowOf(Looper.getMainLooper()).idle();
      // Alpha 0 means the banner stays invisible even though it reported a height again.
      assertEquals(0f, view.getAlpha(), 0f);

      // Dropping the view, as React does on unmount, must destroy the banner's web view.
      manager.onDropViewInstance(view);
      assertTrue(shadowOf(bannerView).wasDestroyCalled());
    } finally {
      server.stop();
    }
  }
}
