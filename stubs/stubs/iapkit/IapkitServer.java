// Stand-in for the IAPKit purchase-verification server, which can't be had here: a small HTTP
// server on 127.0.0.1 that the app reaches through the baseUrl option of verifyPurchaseWithProvider.
// It checks the API key and answers whether the store paid for a purchase token; the store stand-in
// pays for none, so every token is inauthentic unless a test's subclass says it is owned.
package stubs.iapkit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import stubs.JsonAnswer;

public class IapkitServer implements AutoCloseable {
  private final Gson gson = new Gson();
  private final String apiKey;
  private final HttpServer server;

  public IapkitServer(String apiKey) throws IOException {
    this.apiKey = apiKey;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/v1/purchase/verify", this::verify);
    server.start();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** Whether the store was paid for the purchase with this token. */
  protected boolean owns(String store, String purchaseToken) {
    return false;
  }

  private void verify(HttpExchange exchange) throws IOException {
    Map<String, Object> answer = new LinkedHashMap<>();
    int status = 200;
    JsonObject body = null;
    try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
      body = gson.fromJson(reader, JsonObject.class);
    } catch (RuntimeException e) {
      // an unreadable body is answered below as a bad request
    }
    if (!"POST".equals(exchange.getRequestMethod())) {
      status = 405;
      answer.put("error", "POST only");
    } else if (!("Bearer " + apiKey).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      status = 401;
      answer.put("error", "invalid API key");
    } else if (body == null || !body.has("store") || !body.has("purchaseToken")) {
      status = 400;
      answer.put("error", "store and purchaseToken are required");
    } else {
      String store = body.get("store").getAsString();
      boolean owned = owns(store, body.get("purchaseToken").getAsString());
      answer.put("isValid", owned);
      answer.put("state", owned ? "ENTITLED" : "INAUTHENTIC");
      answer.put("store", store);
    }
    JsonAnswer.send(exchange, status, gson.toJson(answer));
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
