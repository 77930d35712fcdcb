// Stand-in for the connection that the served OpenIAP library opens for a store's purchase
// verification, to the store's own host (it has no setting for it): a Robolectric shadow of its
// openConnection that, once a run sets baseUrl, sends the request there with its path and query
// kept, e.g. to a PlayVerificationServer on 127.0.0.1.
package stubs.playverification;

import dev.hyo.openiap.utils.PurchaseVerificationValidatorKt;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PurchaseVerificationValidatorKt.class)
public class ShadowPurchaseVerificationValidator {
  /** Where verification requests go instead of the store's host; null leaves them at the store's. */
  public static String baseUrl;

  @Implementation
  protected static HttpURLConnection openConnection(String url) throws IOException {
    URL target = new URL(url);
    return (HttpURLConnection) (baseUrl == null ? target : new URL(baseUrl + target.getFile())).openConnection();
  }
}
