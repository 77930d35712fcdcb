// Stand-in for Google Play's purchase-verification endpoint (the Android Publisher API's purchase
// lookup), which can't be had here: a small HTTP server on 127.0.0.1, which the served OpenIAP
// library's request reaches through ShadowPurchaseVerificationValidator.baseUrl. It answers a
// purchase token with the store's record of the purchase that the run gave it for that token, in the
// fields the library reads; it holds no purchase of its own, so any other token is not found.
package stubs.playverification;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import stubs.JsonAnswer;

public class PlayVerificationServer implements AutoCloseable {
  private final Gson gson = new Gson();
  private final Map<String, Map<String, Object>> purchases;
  private final HttpServer server;

  /** Serves the given records of purchases, by purchase token. */
  public PlayVerificationServer(Map<String, Map<String, Object>> purchases) throws IOException {
    this.purchases = purchases;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/androidpublisher/v3/applications/", this::verify);
    server.start();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /** GET .../applications/{packageName}/purchases/{products|subscriptions}/{sku}/tokens/{purchaseToken} */
  private void verify(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    int status = 200;
    Object answer;
    if (!"GET".equals(exchange.getRequestMethod())) {
      status = 405;
      answer = Map.of("error", "GET only");
    } else if (path.length != 10 || !path[5].equals("purchases") || !path[8].equals("tokens")
        || !purchases.containsKey(path[9])) {
      status = 404;
      answer = Map.of("error", "no such purchase");
    } else {
      answer = purchases.get(path[9]);
    }
    JsonAnswer.send(exchange, status, gson.toJson(answer));
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
