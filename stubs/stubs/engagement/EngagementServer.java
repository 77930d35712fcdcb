/*
 * Stand-in for the engagement SDK's server (outside code): a small HTTP server on this machine, at
 * the address the app's com_braze_custom_endpoint setting gives the SDK. It answers the SDK's
 * data request with a configuration that turns banners on, and its banner sync with the banners
 * that it was given for the placements the SDK asks for.
 */
package stubs.engagement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EngagementServer {
  private final HttpServer server;
  private final Map<String, JSONObject> banners = new LinkedHashMap<>();

  /** Serves on the host and port of [baseUrl]. */
  public EngagementServer(String baseUrl) throws IOException {
    URI uri = URI.create(baseUrl);
    server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
    server.createContext("/", this::handle);
  }

  public EngagementServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** The banner that the SDK gets for [placementId] from now on. */
  public synchronized void putBanner(String placementId, String trackingId, String html) throws JSONException {
    banners.put(placementId, new JSONObject().put("id", trackingId).put("placement_id", placementId)
        .put("html", html).put("is_control", false).put("expires_at", -1).put("is_test_send", false));
  }

  private void handle(HttpExchange exchange) throws IOException {
    JSONObject answer = new JSONObject();
    try {
      JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      String path = exchange.getRequestURI().getPath();
      if (path.endsWith("/data") && request.optJSONObject("respond_with") != null
          && request.getJSONObject("respond_with").has("config")) {
        answer.put("config", new JSONObject().put("time", System.currentTimeMillis() / 1000)
            .put("banners", new JSONObject().put("enabled", true).put("max_placements", 10)));
      } else if (path.endsWith("/banners/sync")) {
        JSONObject found = new JSONObject();
        JSONArray placements = request.optJSONArray("placements");
        for (int i = 0; placements != null && i < placements.length(); i++) {
          String id = placements.getJSONObject(i).getString("id");
          synchronized (this) {
            if (banners.containsKey(id)) {
              found.put(id, new JSONObject().put("banner", banners.get(id)));
            }
          }
        }
        answer.put("banners", found);
      }
    } catch (JSONException e) {
      exchange.sendResponseHeaders(400, -1);
      exchange.close();
      return;
    }
    byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
