/*
 * Stand-in for the attribution server (outside code): a small HTTP server on this machine that
 * receives the SDK's requests and answers from what it received. It keeps the events it is sent,
 * makes tracking links and resolves them, counts a click of a tracking link, and answers an
 * install's deferred deep link and attribution from the last click it received.
 */
package stubs.attribution;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.JsonAnswer;

public final class AttributionServer {
  private final HttpServer server;
  private final String baseUrl;
  private final List<JSONObject> events = new ArrayList<>();
  private final Map<String, JSONObject> links = new LinkedHashMap<>();
  private JSONObject lastClickedLink;

  /** Serves on the host and port of [baseUrl], the address the app's setting gives the SDK. */
  public AttributionServer(String baseUrl) throws IOException {
    URI uri = URI.create(baseUrl);
    this.baseUrl = baseUrl.replaceAll("/+$", "");
    server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
    server.createContext("/", this::handle);
  }

  public AttributionServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** The bodies of the events received so far, oldest first. */
  public synchronized List<JSONObject> events() {
    return new ArrayList<>(events);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String[] parts = path.split("/");
    try {
      // /api/v4/apps/{app}/{resource}...
      if (parts.length < 6 || !"apps".equals(parts[3])) {
        respond(exchange, 404, new JSONObject().put("error", "no such path: " + path));
        return;
      }
      String app = parts[4];
      String resource = path.substring(("/api/v4/apps/" + app).length());
      String method = exchange.getRequestMethod();
      JSONObject body = "POST".equals(method) ? new JSONObject(read(exchange.getRequestBody())) : new JSONObject();
      synchronized (this) {
        if (resource.equals("/events")) {
          respond(exchange, 200, receiveEvents(body));
        } else if (resource.equals("/deferred-deeplinks")) {
          respond(exchange, 200, new JSONObject()
              .put("timestamp", System.currentTimeMillis())
              .put("deeplink", lastClickedLink == null ? JSONObject.NULL : lastClickedLink.opt("deeplink_url"))
              .put("encrypted", JSONObject.NULL));
        } else if (resource.equals("/tracking-links") && "POST".equals(method)) {
          String id = String.valueOf(links.size() + 1);
          String shortUrl = baseUrl + "/" + app + "/" + id;
          links.put(shortUrl, body.put("appName", app));
          respond(exchange, 200, new JSONObject().put("data", new JSONObject()
              .put("shortURL", shortUrl)
              .put("qrcodeURL", baseUrl + "/qr/" + app + "/" + id)));
        } else if (resource.equals("/tracking-links")) {
          JSONObject link = links.get(query(exchange.getRequestURI(), "url"));
          if (link == null) {
            respond(exchange, 404, new JSONObject().put("error", "unknown tracking link"));
          } else {
            respond(exchange, 200, new JSONObject()
                .put("appName", link.getString("appName"))
                .put("deeplink", link.opt("deeplink_url"))
                .put("fallback", link.opt("fallback_url")));
          }
        } else {
          respond(exchange, 404, new JSONObject().put("error", "no such resource: " + resource));
        }
      }
    } catch (JSONException e) {
      respond(exchange, 400, new JSONObject(java.util.Collections.singletonMap("error", String.valueOf(e.getMessage()))));
    }
  }

  /** Keeps each event; a click remembers its link, and an install is answered with its attribution. */
  private JSONObject receiveEvents(JSONObject chunk) throws JSONException {
    JSONObject answer = new JSONObject();
    JSONArray pieces = chunk.optJSONArray("events");
    for (int i = 0; pieces != null && i < pieces.length(); i++) {
      JSONObject event = new JSONObject(pieces.getJSONObject(i).getString("body"));
      events.add(event);
      String category = event.optString("category");
      String link = event.optJSONObject("eventData") == null ? null : event.getJSONObject("eventData").optString("deeplink", null);
      if ("airbridge.click".equals(category) && link != null && links.containsKey(link)) {
        lastClickedLink = links.get(link);
      } else if ("airbridge.install".equals(category)) {
        answer.put("attributionResult", new JSONObject()
            .put("attributedChannel", lastClickedLink == null ? "unattributed" : lastClickedLink.optString("channel"))
            .put("attributedCampaign", lastClickedLink == null ? "" : lastClickedLink.optString("campaign")));
      }
    }
    return answer;
  }

  private static String query(URI uri, String name) {
    for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
      String[] kv = pair.split("=", 2);
      if (kv.length == 2 && kv[0].equals(name)) return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
    }
    return null;
  }

  private static String read(InputStream in) throws IOException {
    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
  }

  private static void respond(HttpExchange exchange, int code, JSONObject body) throws IOException {
    JsonAnswer.send(exchange, code, body.toString());
  }
}
