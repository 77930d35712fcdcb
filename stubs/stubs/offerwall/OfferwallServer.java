/*
 * Stand-in for the offerwall's ad server (outside code): a small HTTP server on this machine, at
 * the address that the app's offerwall_core_test_server_url setting gives the SDK's TEST server.
 * It answers the Retrofit endpoints the SDK calls with the data a test gives it: the pub-app
 * config (whose ad list URL points back here, with a network uid it assigns per user, and to a
 * reader without a uid one of its own as a guest), the assets, the ad list, an ad's detail,
 * participations (kept per user, answered with the ad's action URL), the completes, participates
 * and histories built from what it keeps, and the tracking it receives.
 */
package stubs.offerwall;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import stubs.JsonAnswer;

public final class OfferwallServer {
  private static final Pattern AD_PATH = Pattern.compile("/api/pub_ads/(\\d+)(/participate)?");
  private static final String LIST_PATH = "/api/pub_ads/list";

  private final HttpServer server;
  private final String baseUrl;
  private JSONObject config = new JSONObject();
  private JSONObject assets;
  private final Map<Long, JSONObject> ads = new LinkedHashMap<>();
  private final Map<Long, JSONObject> refusals = new LinkedHashMap<>();
  /** Per network uid: campaign id to its participation. */
  private final Map<String, Map<Long, JSONObject>> participations = new LinkedHashMap<>();
  /** Per network uid: campaign id to its completed event ids. */
  private final Map<String, Map<Long, List<Long>>> completions = new LinkedHashMap<>();
  /** The network uids given to guests (config requests without a uid). */
  private final List<String> guests = new ArrayList<>();
  private final List<String> requests = new ArrayList<>();
  private final List<Headers> requestHeaders = new ArrayList<>();
  private final List<JSONObject> trackings = new ArrayList<>();

  /** Serves on the host and port of [baseUrl]. */
  public OfferwallServer(String baseUrl) throws IOException {
    URI uri = URI.create(baseUrl);
    this.baseUrl = baseUrl;
    server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
    server.createContext("/", this::handle);
  }

  public OfferwallServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** Fields of the pub-app config answer (is_tester, verified_app_version, dialog). */
  public synchronized void setConfig(JSONObject config) {
    this.config = config;
  }

  public synchronized void setAssets(JSONObject assets) {
    this.assets = assets;
  }

  /** An ad (PubAdData's JSON) that the list and its campaign's detail hold from now on. */
  public synchronized void putAd(JSONObject ad) throws JSONException {
    ads.put(ad.getLong("campaign_id"), ad);
  }

  /** From now on, participating in [campaignId] fails with this error code and message. */
  public synchronized void refuseParticipation(long campaignId, int code, String message) throws JSONException {
    refusals.put(campaignId, new JSONObject().put("code", code).put("message", message));
  }

  /** The user [nUid] has completed [eventId] of [campaignId]. */
  public synchronized void complete(String nUid, long campaignId, long eventId) {
    completions.computeIfAbsent(nUid, k -> new LinkedHashMap<>())
        .computeIfAbsent(campaignId, k -> new ArrayList<>()).add(eventId);
  }

  /** The network uid this server gives the app user [uid]. */
  public static String nUidOf(String uid) {
    return "n-" + uid;
  }

  /** Method and path (with query) of each request received, in order. */
  public synchronized List<String> requests() {
    return new ArrayList<>(requests);
  }

  /** The value of header [name] in each request that carried it, in order. */
  public synchronized List<String> headerValues(String name) {
    List<String> values = new ArrayList<>();
    for (Headers headers : requestHeaders) {
      if (headers.containsKey(name)) values.add(headers.getFirst(name));
    }
    return values;
  }

  /** Each tracking received: its type under "type" and the request body. */
  public synchronized List<JSONObject> trackings() {
    return new ArrayList<>(trackings);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object answer;
    try {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
      Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
      String method = exchange.getRequestMethod();
      String path = exchange.getRequestURI().getPath();
      synchronized (this) {
        requests.add(method + " " + exchange.getRequestURI());
        requestHeaders.add(exchange.getRequestHeaders());
        answer = answer(method, path, query, request);
        if (answer instanceof Integer) {
          status = (Integer) answer;
          answer = new JSONObject().put("code", status).put("message", "not found");
        } else if (answer instanceof JSONObject && ((JSONObject) answer).has("code")) {
          status = 400;
        }
      }
    } catch (JSONException e) {
      status = 400;
      answer = new JSONObject();
    }
    JsonAnswer.send(exchange, status, answer.toString());
  }

  private Object answer(String method, String path, Map<String, String> query, JSONObject request)
      throws JSONException {
    if (path.startsWith("/api/tracking/")) {
      trackings.add(new JSONObject(request.toString()).put("type", path.substring("/api/tracking/".length())));
      return new JSONObject();
    }
    if (path.equals("/api/pub_app/configs")) {
      String uid = request.isNull("uid") ? "" : request.getString("uid");
      String guest = request.isNull("n_uid") ? null : request.getString("n_uid");
      if (uid.isEmpty() && !guests.contains(guest)) guests.add(guest = "guest-" + (guests.size() + 1));
      JSONObject answer = new JSONObject(config.toString());
      answer.put("n_uid", uid.isEmpty() ? guest : nUidOf(uid));
      answer.put("n_advertising_id", request.isNull("n_advertising_id")
          ? (uid.isEmpty() ? JSONObject.NULL : "adv-" + uid) : request.get("n_advertising_id"));
      answer.put("ad_list_url", baseUrl + LIST_PATH);
      if (!answer.has("is_tester")) answer.put("is_tester", false);
      if (!answer.has("verified_app_version")) answer.put("verified_app_version", "0");
      return answer;
    }
    if (path.equals("/api/pub_app/assets")) {
      return assets == null ? (Object) 404 : assets;
    }
    if (path.equals(LIST_PATH)) {
      return new JSONObject().put("pub_ads", new JSONArray(ads.values()));
    }
    String nUid = query.containsKey("n_uid") ? query.get("n_uid") : request.optString("n_uid", "");
    if (path.equals("/api/pub_ads/completes")) {
      return new JSONObject().put("completes", completes(nUid));
    }
    if (path.equals("/api/pub_ads/participates")) {
      return new JSONObject().put("participates", new JSONArray(participationsOf(nUid).values()));
    }
    if (path.equals("/api/pub_ads/histories")) {
      JSONArray pubAds = new JSONArray();
      for (Map.Entry<Long, JSONObject> ad : ads.entrySet()) {
        if (participationsOf(nUid).containsKey(ad.getKey()) || completionsOf(nUid).containsKey(ad.getKey())) {
          pubAds.put(ad.getValue());
        }
      }
      return new JSONObject().put("pub_ads", pubAds)
          .put("participates", new JSONArray(participationsOf(nUid).values())).put("completes", completes(nUid));
    }
    Matcher matcher = AD_PATH.matcher(path);
    if (!matcher.matches()) return 404;
    long campaignId = Long.parseLong(matcher.group(1));
    JSONObject ad = ads.get(campaignId);
    if (ad == null) return 404;
    if (matcher.group(2) == null) {
      JSONObject participation = participationsOf(nUid).get(campaignId);
      return new JSONObject().put("pub_ads", new JSONArray().put(ad))
          .put("participate", participation == null ? JSONObject.NULL : participation)
          .put("completes", completes(nUid));
    }
    if (refusals.containsKey(campaignId)) return refusals.get(campaignId);
    long now = System.currentTimeMillis();
    long duration = ad.optLong("conversion_duration", 24) * 60L * 60 * 1000;
    participationsOf(nUid).put(campaignId, new JSONObject().put("campaign_id", campaignId)
        .put("participated_at", date(now)).put("expire_at", date(now + duration)));
    return new JSONObject().put("landing_url", ad.optString("action_url", ""));
  }

  private Map<Long, JSONObject> participationsOf(String nUid) {
    return participations.computeIfAbsent(nUid, k -> new LinkedHashMap<>());
  }

  private Map<Long, List<Long>> completionsOf(String nUid) {
    return completions.computeIfAbsent(nUid, k -> new LinkedHashMap<>());
  }

  /**
   * The completes map: each campaign's completed event ids under its id, and under 0 the
   * campaign sets of which every event is completed.
   */
  private JSONObject completes(String nUid) throws JSONException {
    JSONObject completes = new JSONObject();
    JSONArray completedSets = new JSONArray();
    for (Map.Entry<Long, List<Long>> done : completionsOf(nUid).entrySet()) {
      completes.put(String.valueOf(done.getKey()), new JSONArray(done.getValue()));
      JSONObject ad = ads.get(done.getKey());
      JSONArray events = ad == null ? null : ad.optJSONArray("events");
      boolean all = events != null;
      for (int i = 0; events != null && i < events.length(); i++) {
        all &= done.getValue().contains(events.getJSONObject(i).getLong("id"));
      }
      if (all) completedSets.put(ad.getLong("campaign_set_id"));
    }
    return completes.put("0", completedSets);
  }

  /** A date as the SDK's Gson reads it. */
  public static String date(long millis) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(new Date(millis));
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new LinkedHashMap<>();
    if (raw == null) return query;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return query;
  }
}
