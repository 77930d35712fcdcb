// Stand-in for Google Play's billing service: a Robolectric shadow that makes
// BillingClient.newBuilder(context).build() hand out a PlayBillingStandIn, which answers unpaid.
package stubs.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import java.util.function.Function;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {
  /** Makes the client for the purchases listener that the app set on the builder. */
  public static Function<PurchasesUpdatedListener, BillingClient> factory = PlayBillingStandIn::new;

  @RealObject private BillingClient.Builder realBuilder;
  private PurchasesUpdatedListener listener;

  @Implementation
  protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
    this.listener = listener;
    return realBuilder;
  }

  @Implementation
  protected BillingClient build() {
    return factory.apply(listener);
  }
}
