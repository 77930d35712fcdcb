// Part of the local server stand-ins in stubs/ (attribution, engagement, IAPKit, Play verification,
// offerwall): writes a JSON answer to an exchange, the one way each of them answers.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class JsonAnswer {
  private JsonAnswer() {}

  /** Sends [json] with [status] as the exchange's answer. */
  public static void send(HttpExchange exchange, int status, String json) throws IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
