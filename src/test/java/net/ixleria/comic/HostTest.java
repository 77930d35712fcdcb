/*
 * Checks two native pieces the app's React host wires up, driving them through JsSide as JS would.
 * The first test toggles a screenshot-blocking module and reads the window's secure flag, idling
 * the main looper between calls because the change is posted there rather than made at once. The
 * second starts a local HTTP server, pulls the OkHttp client out of React's networking module by
 * reflection, and checks the User-Agent and cookie traffic across two requests.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostTest {
  private final JsSide js = new JsSide();

  @Test
  public void screenshotModuleSetsAndClearsSecureFlagOnTheCurrentActivity() throws Throwable {
    NativeModule module = js.module("RNPreventScreenshot");
    // With no activity the call does nothing.
    JsSide.call(module, "enabled", true);
    // Drains the main looper so the call made with no activity runs to its end before any activity
    // exists.
    shadowOf(Looper.getMainLooper()).idle();

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Makes this activity current, so later calls act on its window.
    js.context.onHostResume(activity);
    JsSide.call(module, "enabled", true);
    assertFalse("set on the main thread, not at once", isSecure(activity));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(isSecure(activity));

    JsSide.call(module, "enabled", false);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(isSecure(activity));
  }

  private static boolean isSecure(Activity activity) {
    // Masks the window flags with FLAG_SECURE; a nonzero result means the flag is set.
    return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
  }

  @Test
  public void networkingClientSendsUserAgentAndKeepsReactCookies() throws Exception {
    List<String> userAgents = new ArrayList<>();
    List<String> cookies = new ArrayList<>();
    // Port 0 lets the system pick a free port, read back later through getAddress.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
      cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
      exchange.getResponseHeaders().add("Set-Cookie", "session=abc; Path=/");
      // A length of -1 sends no body; the Set-Cookie header is what the second request must carry
      // back.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    try {
      // React's networking module takes its client from the factory MainApplication set.
      NativeModule networking = js.module("Networking");
      networking.initialize();
      // The module keeps its client in a private field, so it is read by reflection to inspect its
      // interceptors.
      Field field = networking.getClass().getDeclaredField("client");
      field.setAccessible(true);
      OkHttpClient client = (OkHttpClient) field.get(networking);
      assertTrue(client.interceptors().stream().anyMatch(i -> i instanceof UserAgentInterceptor));

      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      // Two calls: the first carries no cookie, the second must carry the session cookie stored
      // from the first response.
      for (int i = 0; i < 2; i++) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
          assertEquals(200, response.code());
        }
      }
      // The expected agent is the http.agent system property, or "ComicApp" when that property is
      // unset.
      assertEquals(System.getProperty("http.agent", "ComicApp"), userAgents.get(0));
      assertEquals(userAgents.get(0), userAgents.get(1));
      assertNull(cookies.get(0));
      assertEquals("session=abc", cookies.get(1));
      // Fresh clients from the provider must also use React's cookie jar, not only the client the
      // module holds.
      assertTrue(OkHttpClientProvider.createClient().cookieJar() instanceof com.facebook.react.modules.network.ReactCookieJarContainer);
    } finally {
      // stop(0) shuts the server down without waiting for open exchanges.
      server.stop(0);
    }
  }
}
