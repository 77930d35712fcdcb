/*
 * Exercises the in-app purchase hybrid object end to end against scripted billing stores and local
 * verification servers. Each test picks a store by setting the shadow builder's static factory
 * before creating the object, connects, and awaits each returned promise through await or
 * rejection, which turn a resolution into a value and a rejection into a thrown error or its code.
 * The store classes at the bottom build billing library results by reflection and record what the
 * hybrid object asked of them, so tests check both answers and calls. The factory and verification
 * URL are static and shared, so an @After hook resets them after every test.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingChoiceInfo;
import com.android.billingclient.api.BillingChoiceInfoResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingProgramReportingDetails;
import com.android.billingclient.api.BillingProgramReportingDetailsListener;
import com.android.billingclient.api.BillingProgramReportingDetailsParams;
import com.android.billingclient.api.GetBillingChoiceInfoParams;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.react.BaseReactPackage;
import com.facebook.react.ReactPackage;
import com.jalderix.nitro.core.HybridObjectRegistry;
import com.jalderix.nitro.core.Promise;
import com.jalderix.nitro.iap.BillingChoiceImageLayoutAndroid;
import com.jalderix.nitro.iap.BillingProgramAndroid;
import com.jalderix.nitro.iap.DeveloperBillingTypeAndroid;
import com.jalderix.nitro.iap.HybridRnIap;
import com.jalderix.nitro.iap.InAppMessageResponseCodeAndroid;
import com.jalderix.nitro.iap.NitroBillingChoiceInfoAndroid;
import com.jalderix.nitro.iap.NitroBillingProgramInformationDialogParamsAndroid;
import com.jalderix.nitro.iap.NitroBillingResultAndroid;
import com.jalderix.nitro.iap.NitroGetBillingChoiceInfoParamsAndroid;
import com.jalderix.nitro.iap.NitroFinishTransactionAndroidParams;
import com.jalderix.nitro.iap.NitroProduct;
import com.jalderix.nitro.iap.NitroPurchase;
import com.jalderix.nitro.iap.NitroPurchaseRequestType;
import com.jalderix.nitro.iap.NitroRequestPurchaseAndroid;
import com.jalderix.nitro.iap.ProductType;
import com.jalderix.nitro.iap.Variant_NullType_Boolean;
import com.jalderix.nitro.iap.Variant_NullType_NitroFinishTransactionAndroidParams;
import com.jalderix.nitro.iap.Variant_NullType_NitroRequestPurchaseAndroid;
import com.jalderix.nitro.iap.NitroPurchaseVerificationGoogleOptions;
import com.jalderix.nitro.iap.NitroPurchaseVerificationParams;
import com.jalderix.nitro.iap.NitroPurchaseVerificationResultAndroid;
import com.jalderix.nitro.iap.Variant_NullType_NitroPurchaseVerificationGoogleOptions;
import com.jalderix.nitro.iap.NitroVerifyPurchaseWithIapkitGoogleProps;
import com.jalderix.nitro.iap.NitroVerifyPurchaseWithIapkitProps;
import com.jalderix.nitro.iap.NitroVerifyPurchaseWithIapkitResult;
import com.jalderix.nitro.iap.PurchaseVerificationProvider;
import com.jalderix.nitro.iap.Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps;
import com.jalderix.nitro.iap.Variant_NullType_NitroVerifyPurchaseWithIapkitProps;
import com.jalderix.nitro.iap.Variant_NullType_String;
import androidx.lifecycle.Lifecycle;
import dev.hyo.openiap.BillingResultAndroid;
import dev.hyo.openiap.ProductQueryType;
import dev.hyo.openiap.RequestPurchaseAndroidProps;
import dev.hyo.openiap.RequestPurchaseProps;
import dev.hyo.openiap.RequestPurchasePropsByPlatforms;
import dev.hyo.openiap.store.OpenIapStorePurchaseRequestResolver;
import dev.hyo.openiap.utils.ActivityUtilsKt;
import dev.hyo.openiap.utils.BillingResultConvertersKt;
import dev.hyo.openiap.utils.OwnerScopedValueBinding;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.billing.PlayBillingStandIn;
import stubs.billing.ShadowBillingClientBuilder;
import stubs.iapkit.IapkitServer;
import stubs.playverification.PlayVerificationServer;
import stubs.playverification.ShadowPurchaseVerificationValidator;

@RunWith(RobolectricTestRunner.class)
public class IapTest {
  /**
   * Fresh per test; supplies the React context and the app whose packages iap() loads.
   */
  private final JsSide js = new JsSide();

  @After
  public void unpaidStoreAgain() {
    // Static state outlives a test, so it is reset here: the default store again and no
    // store-verification server.
    ShadowBillingClientBuilder.factory = PlayBillingStandIn::new;
    ShadowPurchaseVerificationValidator.baseUrl = null;
  }

  /** Creates the hybrid object as JS does, once the app's packages are loaded. */
  private HybridRnIap iap() {
    for (ReactPackage reactPackage : js.app.getPackages()) {
      // Packages of type BaseReactPackage are skipped; the rest create their native modules
      // against the test context before RnIap is requested from the registry.
      if (!(reactPackage instanceof BaseReactPackage)) reactPackage.createNativeModules(js.context);
    }
    return (HybridRnIap) HybridObjectRegistry.createHybridObject("RnIap");
  }

  /** Waits, as JS awaits, and returns the value, or the rejection as the thrown error. */
  private static <T> T await(Promise<T> promise) throws Throwable {
    // Slot 0 holds the resolved value and slot 1 the error; arrays are used because the lambdas
    // can only capture effectively final locals.
    Object[] outcome = new Object[2];
    // A separate flag is needed because a promise may resolve with null, which the value slot
    // alone cannot tell apart from no outcome yet.
    boolean[] settled = {false};
    promise.then(value -> { outcome[0] = value; settled[0] = true; return Unit.INSTANCE; },
        error -> { outcome[1] = error; settled[0] = true; return Unit.INSTANCE; });
    // Blocks until either callback has run, giving up after the limit passed to JsSide.await.
    JsSide.await("the promise", 10_000, () -> settled[0]);
    // A rejection wins: the error is rethrown as is, so callers can catch its concrete type.
    if (outcome[1] != null) throw (Throwable) outcome[1];
    @SuppressWarnings("unchecked") T value = (T) outcome[0];
    return value;
  }

  /**
   * Returns the OpenIapError code of a rejected promise; any other error propagates, and a
   * resolution fails the test.
   */
  private static String rejection(Promise<?> promise) throws Throwable {
    try {
      await(promise);
    } catch (dev.hyo.openiap.OpenIapError e) {
      return e.getCode();
    }
    throw new AssertionError("resolved");
  }

  /**
   * Wraps a single SKU in a purchase request; the remaining eight arguments are null.
   */
  private static Variant_NullType_NitroRequestPurchaseAndroid request(String sku) {
    return Variant_NullType_NitroRequestPurchaseAndroid.create(new NitroRequestPurchaseAndroid(
        new String[] {sku}, null, null, null, null, null, null, null, null));
  }

  @Test
  public void connectReachesTheListenersAndCallsBeforeItFail() throws Throwable {
    HybridRnIap iap = iap();
    List<Boolean> states = new ArrayList<>();
    iap.addConnectionStateListener(state -> { states.add(state); return Unit.INSTANCE; });

    // Before initConnection both queries reject with not-prepared.
    assertEquals("not-prepared", rejection(iap.fetchProducts(new String[] {"coins"}, ProductType.IN_APP)));
    assertEquals("not-prepared", rejection(iap.getAvailablePurchases(null)));

    // Connecting and ending each reach the listener, true then false, and once ended the queries
    // reject again.
    assertTrue(await(iap.initConnection(null)));
    assertEquals(List.of(true), states);
    assertTrue(await(iap.endConnection()));
    assertEquals(List.of(true, false), states);
    assertEquals("not-prepared", rejection(iap.getAvailablePurchases(null)));
  }

  @Test
  public void productsAreFetchedByIdAndAnEmptyIdListIsRefused() throws Throwable {
    // CatalogStore answers every product query with coins_100, priced at 990000 micros in USD and
    // formatted $0.99.
    ShadowBillingClientBuilder.factory = CatalogStore::new;
    HybridRnIap iap = iap();
    await(iap.initConnection(null));

    NitroProduct[] products = await(iap.fetchProducts(new String[] {"coins_100"}, ProductType.IN_APP));
    assertEquals(1, products.length);
    assertEquals("coins_100", products[0].getId());
    assertEquals("in-app", products[0].getType());
    assertEquals("$0.99", products[0].getDisplayPrice());
    assertEquals("USD", products[0].getCurrency());

    // An empty id list is refused with empty-sku-list rather than answered.
    assertEquals("empty-sku-list", rejection(iap.fetchProducts(new String[0], ProductType.SUBS)));
  }

  @Test
  public void anUnpaidStoreOwnsNothingAndCompletesNoPurchase() throws Throwable {
    ShadowBillingClientBuilder.factory = CatalogStore::new;
    HybridRnIap iap = iap();
    List<NitroPurchase> updates = new ArrayList<>();
    List<String> errors = new ArrayList<>();
    iap.addPurchaseUpdatedListener(p -> { updates.add(p); return Unit.INSTANCE; });
    iap.addPurchaseErrorListener((code, message) -> { errors.add(code); return Unit.INSTANCE; });
    await(iap.initConnection(null));

    // CatalogStore owns nothing, so both owned-item queries come back empty.
    assertEquals(0, await(iap.getAvailablePurchases(null)).length);
    assertEquals(0, await(iap.getAvailableItems(ProductType.SUBS)).length);

    // requestPurchase needs a current activity, so one is resumed before it.
    js.context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
    await(iap.fetchProducts(new String[] {"coins_100"}, ProductType.IN_APP));
    await(iap.requestPurchase(NitroPurchaseRequestType.IN_APP, request("coins_100")));
    // The flow's outcome arrives through the main looper; after idling, no update has arrived and
    // the error listener got exactly one user-cancelled.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Collections.emptyList(), updates);
    assertEquals(List.of("user-cancelled"), errors);

    // Nothing is owned, so finishing token-1 resolves false instead of rejecting.
    assertFalse(await(iap.finishTransaction(Variant_NullType_NitroFinishTransactionAndroidParams.create(
        new NitroFinishTransactionAndroidParams("token-1", null)))));
  }

  @Test
  public void aPaidPurchaseReachesTheListenersAndIsAcknowledged() throws Throwable {
    // PaidStore records the purchase and reports it as soon as the billing flow is launched.
    ShadowBillingClientBuilder.factory = PaidStore::new;
    HybridRnIap iap = iap();
    List<NitroPurchase> updates = new ArrayList<>();
    iap.addPurchaseUpdatedListener(p -> { updates.add(p); return Unit.INSTANCE; });
    await(iap.initConnection(null));
    js.context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
    await(iap.fetchProducts(new String[] {"coins_100"}, ProductType.IN_APP));

    await(iap.requestPurchase(NitroPurchaseRequestType.IN_APP, request("coins_100")));
    // The update reaches the listener asynchronously, so the test waits for it instead of
    // asserting at once.
    JsSide.await("the purchase update", 10_000, () -> !updates.isEmpty());
    assertEquals(1, updates.size());
    assertEquals("coins_100", updates.get(0).getProductId());
    // The token is a nullable variant; asSecondOrNull yields its string side.
    assertEquals("token-1", updates.get(0).getPurchaseToken().asSecondOrNull());

    NitroPurchase[] owned = await(iap.getAvailablePurchases(null));
    assertEquals(1, owned.length);
    // With token-1 owned, PaidStore acknowledges with ok and finishTransaction resolves true; with
    // nothing owned it would answer code 8, not owned.
    assertTrue(await(iap.finishTransaction(Variant_NullType_NitroFinishTransactionAndroidParams.create(
        new NitroFinishTransactionAndroidParams("token-1", Variant_NullType_Boolean.create(false))))));
  }

  @Test
  public void billingProgramsAndChoiceOfAStoreThatOffersNone() throws Throwable {
    HybridRnIap iap = iap();
    // getStorefront rejects not-prepared before connecting, and billing-unavailable on the default
    // store after.
    assertEquals("not-prepared", rejection(iap.getStorefront()));
    await(iap.initConnection(null));
    js.context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());

    assertEquals("billing-unavailable", rejection(iap.getStorefront()));
    assertFalse(await(iap.isBillingProgramAvailable(BillingProgramAndroid.EXTERNAL_OFFER)).isAvailable());
    assertFalse(await(iap.isBillingProgramAvailable(BillingProgramAndroid.USER_CHOICE_BILLING)).isAvailable());
    // On the default store, reporting details and choice info reject with feature-not-supported,
    // while both availability checks simply report false.
    assertEquals("feature-not-supported", rejection(iap.createBillingProgramReportingDetails(BillingProgramAndroid.EXTERNAL_OFFER, null)));
    assertEquals("feature-not-supported", rejection(iap.getBillingChoiceInfo(new NitroGetBillingChoiceInfoParamsAndroid(
        BillingProgramAndroid.USER_CHOICE_BILLING, BillingChoiceImageLayoutAndroid.RECTANGULAR_TWO_BY_TWO, null))));
    assertEquals(InAppMessageResponseCodeAndroid.NO_ACTION_NEEDED, await(iap.showInAppMessages(null)).getResponseCode());
    NitroBillingResultAndroid dialog = await(iap.showBillingProgramInformationDialog(
        new NitroBillingProgramInformationDialogParamsAndroid(BillingProgramAndroid.USER_CHOICE_BILLING, "token-1")));
    // The dialog resolves rather than rejects, carrying response code -2 and the store's debug
    // message.
    assertEquals(-2.0, dialog.getResponseCode(), 0);
    assertEquals("not offered by this store", dialog.getDebugMessage().asSecondOrNull());
  }

  @Test
  public void billingProgramsAndChoiceAreAskedOfTheStoreAsGiven() throws Throwable {
    ProgramStore[] store = new ProgramStore[1];
    // The lambda keeps the created store in a one-slot array so the test can set its country and
    // read its recorded programs.
    ShadowBillingClientBuilder.factory = listener -> store[0] = new ProgramStore(listener);
    HybridRnIap iap = iap();
    await(iap.initConnection(null));

    // The country code is trimmed: " KR " becomes KR, while a blank one rejects with
    // NoCountryCode.
    store[0].country = " KR ";
    assertEquals("KR", await(iap.getStorefront()));
    store[0].country = " ";
    try {
      await(iap.getStorefront());
      throw new AssertionError("resolved");
    } catch (unnamed.StoreException.NoCountryCode expected) {
    }

    // EXTERNAL_LINK reaches the store as type 2, which ProgramStore turns into the
    // token-EXTERNAL_LINK reply; EXTERNAL_OFFER is recorded as program 3.
    assertEquals("token-EXTERNAL_LINK", await(iap.createBillingProgramReportingDetails(
        BillingProgramAndroid.EXTERNAL_OFFER, DeveloperBillingTypeAndroid.EXTERNAL_LINK)));
    assertEquals(List.of(3), store[0].programs);

    // USER_CHOICE_BILLING is recorded as program 5, and the layout and ko-KR locale make up the
    // image URL path.
    NitroBillingChoiceInfoAndroid info = await(iap.getBillingChoiceInfo(new NitroGetBillingChoiceInfoParamsAndroid(
        BillingProgramAndroid.USER_CHOICE_BILLING, BillingChoiceImageLayoutAndroid.RECTANGULAR_TWO_BY_TWO,
        Variant_NullType_String.create("ko-KR"))));
    assertEquals("https://store.example/RECTANGULAR_TWO_BY_TWO/ko-KR", info.getPlayBillingChoiceImageUrl());
    assertEquals(List.of(3, 5), store[0].programs);

    // Availability checks are forwarded too: the third recorded entry is 5 again, and the store's
    // ok answer counts as available.
    assertTrue(await(iap.isBillingProgramAvailable(BillingProgramAndroid.USER_CHOICE_BILLING)).isAvailable());
    assertEquals(List.of(3, 5, 5), store[0].programs);
  }

  /**
   * Builds provider props with an API key, base URL and Google purchase token; the other four
   * fields are null.
   */
  private static Variant_NullType_NitroVerifyPurchaseWithIapkitProps iapkit(String apiKey, String baseUrl, String token) {
    return Variant_NullType_NitroVerifyPurchaseWithIapkitProps.create(new NitroVerifyPurchaseWithIapkitProps(
        Variant_NullType_String.create(apiKey), null, null, Variant_NullType_String.create(baseUrl),
        Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps.create(new NitroVerifyPurchaseWithIapkitGoogleProps(token)),
        null, null));
  }

  @Test
  public void purchasesAreVerifiedWithTheProviderServer() throws Throwable {
    HybridRnIap iap = iap();
    // The server accepts only key-1 and treats only the Google token-1 as owned.
    try (IapkitServer server = new IapkitServer("key-1") {
      @Override protected boolean owns(String store, String purchaseToken) {
        return store.equals("google") && purchaseToken.equals("token-1");
      }
    }) {
      NitroVerifyPurchaseWithIapkitResult paid = await(iap.verifyPurchaseWithProvider(
          PurchaseVerificationProvider.IAPKIT, iapkit("key-1", server.baseUrl(), "token-1")));
      assertTrue(paid.isValid());
      assertEquals("entitled", paid.getState());
      assertEquals("google", paid.getStore());

      // token-2 is not owned on the server, so it comes back invalid with state inauthentic rather
      // than as an error.
      NitroVerifyPurchaseWithIapkitResult unpaid = await(iap.verifyPurchaseWithProvider(
          PurchaseVerificationProvider.IAPKIT, iapkit("key-1", server.baseUrl(), "token-2")));
      assertFalse(unpaid.isValid());
      assertEquals("inauthentic", unpaid.getState());

      try {
        // A wrong key rejects with an OpenIapError whose message mentions the invalid API key.
        await(iap.verifyPurchaseWithProvider(PurchaseVerificationProvider.IAPKIT, iapkit("wrong", server.baseUrl(), "token-1")));
        throw new AssertionError("resolved");
      } catch (dev.hyo.openiap.OpenIapError expected) {
        assertTrue(expected.getMessage(), expected.getMessage().contains("invalid API key"));
      }
      // Provider NONE rejects with developer-error; verifyPurchase without Google options throws
      // IllegalArgumentException instead of an OpenIapError.
      assertEquals("developer-error", rejection(iap.verifyPurchaseWithProvider(PurchaseVerificationProvider.NONE, null)));
      try {
        await(iap.verifyPurchase(new NitroPurchaseVerificationParams(null, null, null)));
        throw new AssertionError("resolved");
      } catch (IllegalArgumentException expected) {
        assertTrue(expected.getMessage(), expected.getMessage().contains("requires google options"));
      }
    }
  }

  /**
   * Google verification params for coins_100 with a fixed access token and package name; only the
   * purchase token varies.
   */
  private static NitroPurchaseVerificationParams google(String purchaseToken) {
    return new NitroPurchaseVerificationParams(null, Variant_NullType_NitroPurchaseVerificationGoogleOptions.create(
        new NitroPurchaseVerificationGoogleOptions("access-1", null, "net.ixleria.comic", purchaseToken, "coins_100")), null);
  }

  @Test
  public void purchasesAreVerifiedWithTheStoreServer() throws Throwable {
    HybridRnIap iap = iap();
    // A complete paid record, which the server returns for token-1.
    Map<String, Object> paid = Map.of("productId", "coins_100", "parentProductId", "", "productType", "inapp",
        "receiptId", "GPA.1", "term", "", "termSku", "", "purchaseDate", 1.7e12, "quantity", 1);
    // refunded is the paid record plus a cancelDate and cancelReason, which makes it invalid with
    // reason refunded.
    Map<String, Object> refunded = new HashMap<>(paid);
    refunded.put("cancelDate", 1.8e12);
    refunded.put("cancelReason", "refunded");
    // incomplete lacks most fields and token-4 is absent from the map; both reject with
    // purchase-verification-failed.
    Map<String, Object> incomplete = Map.of("productId", "coins_100", "purchaseDate", 1.7e12);
    try (PlayVerificationServer server = new PlayVerificationServer(
        Map.of("token-1", paid, "token-2", refunded, "token-3", incomplete))) {
      // The shadow validator is pointed at the local server; the @After hook clears this again.
      ShadowPurchaseVerificationValidator.baseUrl = server.baseUrl();
      NitroPurchaseVerificationResultAndroid valid = await(iap.verifyPurchase(google("token-1"))).asSecondOrNull();
      assertTrue(valid.isValid());
      assertEquals("coins_100", valid.getProductId());
      NitroPurchaseVerificationResultAndroid cancelled = await(iap.verifyPurchase(google("token-2"))).asSecondOrNull();
      assertFalse(cancelled.isValid());
      assertEquals("refunded", cancelled.getCancelReason().asSecondOrNull());
      assertEquals("purchase-verification-failed", rejection(iap.verifyPurchase(google("token-3"))));
      assertEquals("purchase-verification-failed", rejection(iap.verifyPurchase(google("token-4"))));
    }
  }

  @Test
  public void theOpenIapUtilitiesTheHybridObjectRestsOn() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // findActivity unwraps nested ContextWrappers down to the activity, and finds none from the
    // application context.
    assertSame(activity, ActivityUtilsKt.findActivity(new android.content.ContextWrapper(new android.content.ContextWrapper(activity))));
    assertNull(ActivityUtilsKt.findActivity(js.app));

    // Resume binds, stop unbinds, and other events such as create give null.
    assertEquals(Boolean.TRUE, ActivityUtilsKt.activityBindingState(Lifecycle.Event.ON_RESUME));
    assertEquals(Boolean.FALSE, ActivityUtilsKt.activityBindingState(Lifecycle.Event.ON_STOP));
    assertNull(ActivityUtilsKt.activityBindingState(Lifecycle.Event.ON_CREATE));

    // The converter copies response code 7 and the debug message unchanged.
    BillingResultAndroid converted = BillingResultConvertersKt.toOpenIapBillingResult(
        BillingResult.newBuilder().setResponseCode(7).setDebugMessage("owned").build());
    assertEquals(7, converted.getResponseCode());
    assertEquals("owned", converted.getDebugMessage());

    List<Object> selected = new ArrayList<>();
    // The callback logs each value the binding selects.
    OwnerScopedValueBinding<Object> binding = new OwnerScopedValueBinding<>(value -> { selected.add(value); return Unit.INSTANCE; });
    Object first = "first";
    Object second = "second";
    // Trace: a=first selects first; b=second selects second; setting a again selects first;
    // setting a to null falls back to second; clear selects null.
    binding.set("a", first);
    binding.set("b", second);
    binding.set("a", first);
    binding.set("a", null);
    binding.clear();
    assertEquals(java.util.Arrays.asList(first, second, first, second, null), selected);

    // An Android request with SKUs a and b resolves to its first SKU, a.
    RequestPurchaseProps props = new RequestPurchaseProps(new RequestPurchaseProps.Request.Purchase(
        new RequestPurchasePropsByPlatforms(null, null, new RequestPurchaseAndroidProps(null, null, null, null, null, List.of("a", "b")), null)),
        ProductQueryType.InApp, null);
    assertEquals("a", OpenIapStorePurchaseRequestResolver.INSTANCE.sku(props));
  }

  /** A store that lists one in-app product and is otherwise unpaid. */
  static class CatalogStore extends PlayBillingStandIn {
    CatalogStore(PurchasesUpdatedListener listener) { super(listener); }

    /**
     * Ignores the query params: every call returns the one coins_100 product with ok.
     */
    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
      List<ProductDetails> details = List.of(productDetails("coins_100"));
      listener.onProductDetailsResponse(ok(), QueryProductDetailsResult.create(details, Collections.emptyList()));
    }

    static ProductDetails productDetails(String id) {
      try {
        // ProductDetails is built through its non-public String constructor from a JSON product;
        // 990000 micros with code USD gives the $0.99 the tests expect.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"title\":\"100 coins\","
            + "\"name\":\"100 coins\",\"description\":\"A bag of coins\",\"skuDetailsToken\":\"t\","
            + "\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":990000,\"priceCurrencyCode\":\"USD\","
            + "\"formattedPrice\":\"$0.99\"}}");
      } catch (ReflectiveOperationException e) {
        // Reflection failures fail the test as an AssertionError.
        throw new AssertionError(e);
      }
    }
  }

  /** A store that names a country and offers billing programs; nothing is paid in it. */
  public static final class ProgramStore extends PlayBillingStandIn {
    /**
     * Set by the test before each storefront call and written into the billing config JSON.
     */
    String country;
    /**
     * Program values in the order the store was asked, across all three program calls.
     */
    final List<Integer> programs = new ArrayList<>();

    ProgramStore(PurchasesUpdatedListener listener) { super(listener); }

    @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
      // The config JSON holds the country as given, spaces included, so trimming is left to the
      // hybrid object.
      listener.onBillingConfigResponse(ok(), make(BillingConfig.class, new Class<?>[] {String.class}, "{\"countryCode\":\"" + country + "\"}"));
    }

    @Override public void createBillingProgramReportingDetailsAsync(BillingProgramReportingDetailsParams params, BillingProgramReportingDetailsListener listener) {
      // The program is read from params field zza and recorded; zzb equal to 2 picks
      // EXTERNAL_LINK, any other value OTHER.
      int program = field(params, "zza");
      programs.add(program);
      String type = (int) field(params, "zzb") == 2 ? "EXTERNAL_LINK" : "OTHER";
      listener.onCreateBillingProgramReportingDetailsResponse(ok(), make(BillingProgramReportingDetails.class,
          new Class<?>[] {String.class, int.class}, "token-" + type, program));
    }

    @Override public void isBillingProgramAvailableAsync(int program, BillingProgramAvailabilityListener listener) {
      programs.add(program);
      // Replies ok with null details for any program.
      listener.onBillingProgramAvailabilityResponse(ok(), null);
    }

    @Override public void getBillingChoiceInfoAsync(GetBillingChoiceInfoParams params, BillingChoiceInfoResponseListener listener) {
      programs.add(field(params, "billingProgram"));
      // The image URL joins the layout and the locale's language tag; the second constructor
      // argument is null.
      listener.onBillingChoiceInfoResponse(ok(), make(BillingChoiceInfo.class, new Class<?>[] {String.class, String.class},
          "https://store.example/" + field(params, "playBillingChoiceImageLayout") + "/"
              + ((java.util.Locale) field(params, "userLocale")).toLanguageTag(), null));
    }

    /**
     * getDeclaredField looks only at the owner's own class, so an inherited field is not found and
     * fails as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
      try {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }

    /**
     * Calls a possibly non-public constructor chosen by parameter types; boxed arguments are
     * unboxed by reflection for int parameters.
     */
    static <T> T make(Class<T> type, Class<?>[] parameters, Object... arguments) {
      try {
        Constructor<T> constructor = type.getDeclaredConstructor(parameters);
        constructor.setAccessible(true);
        return constructor.newInstance(arguments);
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The one place that sets the store to paid: the flow completes and the purchase is owned. */
  static final class PaidStore extends CatalogStore {
    /**
     * Purchases made so far; starts empty and grows by one per launched flow.
     */
    private final List<com.android.billingclient.api.Purchase> owned = new ArrayList<>();

    PaidStore(PurchasesUpdatedListener listener) { super(listener); }

    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
      try {
        // Each launch adds the same token-1 purchase, not yet acknowledged.
        owned.add(new com.android.billingclient.api.Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"net.ixleria.comic\","
            + "\"productId\":\"coins_100\",\"purchaseTime\":1700000000000,\"purchaseState\":0,"
            + "\"purchaseToken\":\"token-1\",\"quantity\":1,\"acknowledged\":false}", "signature"));
      } catch (org.json.JSONException e) {
        throw new AssertionError(e);
      }
      // The listener gets a copy, so later launches do not alter what it already received.
      purchasesUpdated.onPurchasesUpdated(ok(), new ArrayList<>(owned));
      return ok();
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
      // Owned purchases are returned only when zza() of the params equals INAPP; any other type
      // gets an empty list.
      listener.onQueryPurchasesResponse(ok(), params.zza().equals(BillingClient.ProductType.INAPP) ? owned : List.of());
    }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
      // Answers ok if anything is owned, otherwise code 8 with not owned; the token itself is not
      // checked.
      listener.onAcknowledgePurchaseResponse(owned.isEmpty() ? result(8, "not owned") : ok());
    }
  }
}
