/*
 * Stand-in for the engagement SDK's server (outside code): a small HTTP server on this machine, at
 * the address the app's com_braze_custom_endpoint setting gives the SDK. It answers the SDK's
 * data request with a configuration that turns banners on, with the settings that it was given on
 * top, its banner sync with the banners that it was given for the placements the SDK asks for, and
 * its content-card and feature-flag syncs with all the cards and flags that it was given.
 */
package stubs.engagement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.JsonAnswer;

public final class EngagementServer {
  private final HttpServer server;
  private final Map<String, JSONObject> banners = new LinkedHashMap<>();
  private final Map<String, JSONObject> cards = new LinkedHashMap<>();
  private final Map<String, JSONObject> featureFlags = new LinkedHashMap<>();
  private final JSONObject config = new JSONObject();

  /** Serves on the host and port of [baseUrl]. */
  public EngagementServer(String baseUrl) throws IOException, JSONException {
    URI uri = URI.create(baseUrl);
    server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
    server.createContext("/", this::handle);
    config.put("banners", new JSONObject().put("enabled", true).put("max_placements", 10));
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

  /** The text announcement card [id] that the SDK gets from now on. */
  public synchronized void putContentCard(String id, String title, String description) throws JSONException {
    cards.put(id, new JSONObject().put("id", id).put("tp", "text_announcement").put("tt", title).put("ds", description)
        .put("ca", System.currentTimeMillis() / 1000).put("ea", -1));
  }

  /** The feature flag [id] that the SDK gets from now on. */
  public synchronized void putFeatureFlag(String id, boolean enabled, JSONObject properties) throws JSONException {
    featureFlags.put(id, new JSONObject().put("id", id).put("enabled", enabled).put("properties", properties));
  }

  /** The settings of one part of the configuration (such as "feature_flags") that the SDK gets from now on. */
  public synchronized void putConfig(String part, JSONObject settings) throws JSONException {
    config.put(part, settings);
  }

  private void handle(HttpExchange exchange) throws IOException {
    JSONObject answer = new JSONObject();
    try {
      JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      String path = exchange.getRequestURI().getPath();
      if (path.endsWith("/data") && request.optJSONObject("respond_with") != null
          && request.getJSONObject("respond_with").has("config")) {
        synchronized (this) {
          answer.put("config", new JSONObject(config.toString()).put("time", System.currentTimeMillis() / 1000));
        }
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
      } else if (path.endsWith("/content_cards/sync")) {
        long now = System.currentTimeMillis() / 1000;
        synchronized (this) {
          answer.put("cards", new JSONArray(cards.values()));
        }
        answer.put("full_sync", true).put("last_full_sync_at", now).put("last_card_updated_at", now);
      } else if (path.endsWith("/feature_flags/sync")) {
        synchronized (this) {
          answer.put("feature_flags", new JSONArray(featureFlags.values()));
        }
        answer.put("last_sync_at", System.currentTimeMillis() / 1000);
      }
    } catch (JSONException e) {
      exchange.sendResponseHeaders(400, -1);
      exchange.close();
      return;
    }
    JsonAnswer.send(exchange, 200, answer.toString());
  }
}
