// Stand-in for Google Play's billing service (the store app that BillingClient binds to), which
// is not rebuilt. It answers as a store where nothing is paid: it connects, knows no products, owns
// no purchases, completes no purchase and offers no billing programs. Tests may hand in a
// subclass through ShadowBillingClientBuilder.factory.
package stubs.billing;

import android.app.Activity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingChoiceInfoResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingProgramInformationDialogListener;
import com.android.billingclient.api.BillingProgramInformationDialogParams;
import com.android.billingclient.api.BillingProgramReportingDetailsListener;
import com.android.billingclient.api.BillingProgramReportingDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingChoiceInfoParams;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.LaunchExternalLinkParams;
import com.android.billingclient.api.LaunchExternalLinkResponseListener;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import java.util.Collections;

public class PlayBillingStandIn extends BillingClient {
  protected final PurchasesUpdatedListener purchasesUpdated;
  private int state = ConnectionState.DISCONNECTED;

  public PlayBillingStandIn(PurchasesUpdatedListener purchasesUpdated) {
    this.purchasesUpdated = purchasesUpdated;
  }

  protected static BillingResult result(int code, String message) {
    return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
  }

  protected static BillingResult ok() {
    return result(BillingResponseCode.OK, "");
  }

  private static BillingResult unavailable() {
    return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "not offered by this store");
  }

  @Override public int getConnectionState() { return state; }

  @Override public boolean isReady() { return state == ConnectionState.CONNECTED; }

  /**
   * Sets CONNECTED and reports OK before returning. The library's client instead binds to the Play
   * Store service and reports setup only once that bind completes.
   */
  @Override public void startConnection(BillingClientStateListener listener) {
    state = ConnectionState.CONNECTED;
    listener.onBillingSetupFinished(ok());
  }

  @Override public void endConnection() { state = ConnectionState.CLOSED; }

  /**
   * Answers FEATURE_NOT_SUPPORTED for every feature name, whereas the library's client answers
   * according to what the connected store supports.
   */
  @Override public BillingResult isFeatureSupported(String feature) { return unavailable(); }

  /**
   * None of the calls from here on checks the connection state, so they answer the same before
   * startConnection or after endConnection. The library's client answers SERVICE_DISCONNECTED when
   * it is not ready.
   */
  @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
    listener.onProductDetailsResponse(ok(), QueryProductDetailsResult.create(Collections.emptyList(), Collections.emptyList()));
  }

  @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
    listener.onQueryPurchasesResponse(ok(), Collections.emptyList());
  }

  /** The flow opens and the buyer leaves without paying. */
  @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    // No purchase screen is shown and the params are not checked: the USER_CANCELED result reaches
    // the PurchasesUpdatedListener before this method returns OK.
    purchasesUpdated.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "not paid"), null);
    return ok();
  }

  @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "not owned"));
  }

  @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
    listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "not owned"), params.getPurchaseToken());
  }

  @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
    listener.onBillingConfigResponse(result(BillingResponseCode.BILLING_UNAVAILABLE, "no store account"), null);
  }

  /** Nothing is owned, so no message needs the buyer's action. */
  @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
    listener.onInAppMessageResponse(new InAppMessageResult(InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED, null));
    return ok();
  }

  @Override public void isBillingProgramAvailableAsync(int program, BillingProgramAvailabilityListener listener) {
    listener.onBillingProgramAvailabilityResponse(unavailable(), null);
  }

  @Override public void createBillingProgramReportingDetailsAsync(BillingProgramReportingDetailsParams params, BillingProgramReportingDetailsListener listener) {
    listener.onCreateBillingProgramReportingDetailsResponse(unavailable(), null);
  }

  @Override public void getBillingChoiceInfoAsync(GetBillingChoiceInfoParams params, BillingChoiceInfoResponseListener listener) {
    listener.onBillingChoiceInfoResponse(unavailable(), null);
  }

  @Override public void showBillingProgramInformationDialog(Activity activity, BillingProgramInformationDialogParams params, BillingProgramInformationDialogListener listener) {
    listener.onBillingProgramInformationDialogResponse(unavailable());
  }

  @Override public void launchExternalLink(Activity activity, LaunchExternalLinkParams params, LaunchExternalLinkResponseListener listener) {
    listener.onLaunchExternalLinkResponse(unavailable());
  }

  @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
    return unavailable();
  }

  @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
    return unavailable();
  }

  @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
    listener.onAlternativeBillingOnlyTokenResponse(unavailable(), null);
  }

  @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
    listener.onExternalOfferReportingDetailsResponse(unavailable(), null);
  }

  @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
    listener.onAlternativeBillingOnlyAvailabilityResponse(unavailable());
  }

  @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
    listener.onExternalOfferAvailabilityResponse(unavailable());
  }
}
