/*
 * Robolectric tests drive the offerwall SDK the way the comic app uses it. They cover settings and
 * initialization, the login gate in front of support, the router activity that opens a campaign's
 * detail or the list, the web page's JavaScript bridge, deep links and in-page link handling. Most
 * tests trigger an action, idle the main looper and read the next activity Robolectric recorded as
 * started. Tests that need the network start an OfferwallServer stub, which stopServer shuts down
 * afterwards. Settings live in process-wide singletons such as VellezoGlobal and SessionManager2,
 * so tests that switch tester mode or the server set them back before returning.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import co.vellezo.g.offerwall.base.VellezoGlobalBase;
import co.vellezo.g.offerwall.base.VellezoGlobalConfig;
import co.vellezo.g.offerwall.base.VellezoGlobalLoginListener;
import co.vellezo.g.offerwall.base.VellezoGlobalRewardButtonType;
import co.vellezo.g.offerwall.base.ui.VellezoGlobal;
import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity;
import co.vellezo.g.offerwall.base.ui.show.ShowSupportActivity;
import co.vellezo.g.offerwall.base.ui.web.DefaultWebActivity;
import co.vellezo.g.offerwall.base.utils.VellezoUriParser;
import co.vellezo.g.offerwall.model.VellezoGlobalServer;
import co.vellezo.offerwall.common.log.AOLogger;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.offerwall.OfferwallServer;
import unnamed.SessionManager2;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
  /**
   * The Robolectric application; its shadow records every startActivity call, and nextStarted
   * reads those records.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Set only by tests that need the HTTP stub; otherwise it stays null and stopServer has nothing
   * to stop.
   */
  private OfferwallServer server;

  /** An app's login listener: records each request. */
  static final class Login implements VellezoGlobalLoginListener {
    /**
     * Each context the SDK passed to requestLogin, in call order; the list's size counts how often
     * the SDK asked the app to sign the user in.
     */
    final List<Context> requests = new ArrayList<>();

    @Override
    public void requestLogin(Context context) {
      requests.add(context);
    }
  }

  @Before
  public void useThisApp() throws ReflectiveOperationException {
    // Runs before every test, so each one starts from the fixture's app setup; a reflective
    // failure there fails the test instead of being ignored.
    OfferwallFixtures.useThisApp();
  }

  @After
  public void stopServer() {
    // Only tests that started the stub assign the field, so the null check keeps the others from
    // failing in teardown.
    if (server != null) server.stop();
  }

  /**
   * Idling the main looper first runs work the SDK posted, so queued startActivity calls are
   * recorded. getNextStartedActivity removes the intent it returns, so repeated calls walk through
   * successive starts, and null means nothing new was started.
   */
  private Intent nextStarted() {
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(app).getNextStartedActivity();
  }

  /**
   * Polls the condition through JsSide.await for up to 5000 ms; used where a screen starts its
   * next activity only after an asynchronous server answer.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    JsSide.await("the next activity", 5_000, done);
  }

  @Test
  public void setUpInitializesOnceAndTakesTheSettings() {
    // MainApplication initialized the SDK with the app's publisher id; a second call changes nothing.
    assertEquals(app.getString(R.string.VELLEZO_PUB_ID), SessionManager2.INSTANCE.settings().getPubId());
    // The second initialize passes a different publisher id, so an unchanged id proves the call
    // was ignored.
    VellezoGlobal.INSTANCE.initialize(app, "another-pub");
    assertEquals(app.getString(R.string.VELLEZO_PUB_ID), SessionManager2.INSTANCE.settings().getPubId());

    // Dark mode on with the full-name reward button; the base singleton's config must reflect what
    // was set through the UI entry point.
    VellezoGlobal.INSTANCE.setConfig(new VellezoGlobalConfig(true, VellezoGlobalRewardButtonType.FULL_NAME));
    assertTrue(VellezoGlobalBase.INSTANCE.getConfig().getUseDarkMode());
    // Turning debug on enables both info and error logging; turning it off must disable warnings
    // as well.
    VellezoGlobal.INSTANCE.setDebugEnable(true);
    assertTrue(AOLogger.INSTANCE.getUseInfoLog() && AOLogger.INSTANCE.getUseErrorLog());
    VellezoGlobal.INSTANCE.setDebugEnable(false);
    assertFalse(AOLogger.INSTANCE.getUseWarnLog());
    // The server choice and the tester flag are read back through different singletons, which
    // shows they share one settings store.
    VellezoGlobal.INSTANCE.setServer(VellezoGlobalServer.STAGING);
    assertEquals(VellezoGlobalServer.STAGING, VellezoGlobal.INSTANCE.getServer());
    VellezoGlobal.INSTANCE.setTester(true);
    assertTrue(SessionManager2.INSTANCE.settings().isTester());

    // A null region keeps the one set before; clearing the data drops region and user.
    VellezoGlobal.INSTANCE.setTargetRegion("KR");
    VellezoGlobal.INSTANCE.setTargetRegion(null);
    assertEquals("KR", VellezoGlobal.INSTANCE.getTargetRegion());
    VellezoGlobal.INSTANCE.setUid("reader-1");
    assertEquals("reader-1", SessionManager2.INSTANCE.settings().getUid());
    VellezoGlobal.INSTANCE.clearData();
    assertNull(VellezoGlobal.INSTANCE.getUid());
    assertNull(VellezoGlobal.INSTANCE.getTargetRegion());
    // Restores tester mode and the production server so that later tests do not inherit staging or
    // tester settings from these singletons.
    VellezoGlobal.INSTANCE.setTester(false);
    VellezoGlobal.INSTANCE.setServer(VellezoGlobalServer.PRODUCTION);
  }

  @Test
  public void supportWithoutUserAsksTheLoginListenerAndOpensOnceSignedIn() throws Exception {
    server = OfferwallFixtures.startServer();
    Login login = new Login();
    VellezoGlobal.INSTANCE.setLoginListener(login);
    // With no uid, any support request must first go through the login listener.
    VellezoGlobal.INSTANCE.setUid(null);
    // A blank DefaultWebActivity only serves as the activity that calls showSupport.
    ActivityController<DefaultWebActivity> web = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "about:blank")).setup();
    // Drains whatever was started during setup, so the next checks see only what showSupport
    // starts.
    nextStarted();

    // The arguments are campaign id 7, ad id 70 and tab "all"; they reappear below as query
    // parameters of the support URL.
    web.get().showSupport(7L, 70L, "all");
    assertEquals(1, login.requests.size());
    // Without a user, nothing may be started; the action waits for sign-in.
    assertNull(nextStarted());

    // Signing in runs the pending action, once.
    VellezoGlobal.INSTANCE.setUid("reader-2");
    Intent support = nextStarted();
    assertEquals(ShowSupportActivity.class.getName(), support.getComponent().getClassName());
    // Setting the same uid again must start nothing, which proves the pending action ran once and
    // was then dropped.
    VellezoGlobal.INSTANCE.setUid("reader-2");
    assertNull(nextStarted());

    // The support screen gets the network uid from the config, then opens the support page.
    Robolectric.buildActivity(ShowSupportActivity.class, support).setup();
    // A one-element array lets the polling lambda store the intent it found, because lambdas can
    // capture only effectively final locals.
    Intent[] page = new Intent[1];
    waitFor(() -> (page[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(DefaultWebActivity.class.getName(), page[0].getComponent().getClassName());
    Uri url = Uri.parse(page[0].getStringExtra("url"));
    assertTrue(url.toString().startsWith(VellezoGlobalServer.TEST.getSupportUrl()));
    // The stub server derives the network uid from the app uid, and the support page must carry
    // the value the config returned.
    assertEquals(OfferwallServer.nUidOf("reader-2"), url.getQueryParameter("n_uid"));
    assertEquals("local-pub", url.getQueryParameter("pub_id"));
    assertEquals("7", url.getQueryParameter("campaign_id"));
    assertEquals("70", url.getQueryParameter("ad_id"));
    assertEquals("all", url.getQueryParameter("tab"));
    // Without an advertising id service, tracking counts as limited; the flag is 1 or 0.
    assertEquals(java.util.Set.of("1"), new java.util.HashSet<>(server.headerValues("X-IS-LIMIT-AD-TRACKING")));
  }

  @Test
  public void theAppsLoginListenerAsksToSignInWithAClosableDialog() {
    // MainApplication handed the SDK the app's own login listener when it started.
    VellezoGlobal.INSTANCE.setUid(null);
    DefaultWebActivity page = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "about:blank")).setup().get();
    nextStarted();

    page.showSupport(7L, 70L, "all");
    assertNull(nextStarted());
    android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Sign in required", shadowOf(dialog).getTitle().toString());
    assertEquals("Please sign in to Lumora to join this offer.", shadowOf(dialog).getMessage().toString());
    dialog.onBackPressed();
    assertFalse(dialog.isShowing());
  }

  @Test
  public void showOfferwallOpensTheRouterWhichOpensTheList() {
    VellezoGlobal.INSTANCE.showOfferwall(null, null, "google", null, true, "all");
    Intent router = nextStarted();
    assertEquals(AOGShowActivity.class.getName(), router.getComponent().getClassName());
    assertTrue((router.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    assertEquals("google", SessionManager2.INSTANCE.settings().getStore());

    ActivityController<AOGShowActivity> show = Robolectric.buildActivity(AOGShowActivity.class, router).setup();
    Intent list = nextStarted();
    assertEquals(co.vellezo.g.offerwall.base.ui.list.ListPagerActivity.class.getName(), list.getComponent().getClassName());
    assertEquals("all", list.getStringExtra("tabSlug"));
    assertTrue(show.get().isFinishing());
  }

  /**
   * The stub serves one campaign, id 5, with its assets; no campaign 6 exists, which drives the
   * error path below.
   */
  @Test
  public void routerWithACampaignOpensItsDetailOrTheListWithTheError() throws Exception {
    server = OfferwallFixtures.startServer();
    server.setAssets(OfferwallFixtures.assets("Coins"));
    server.putAd(OfferwallFixtures.ad(5, "Read a chapter", "https://example.invalid/land", 51));
    VellezoGlobal.INSTANCE.setUid("reader-3");

    // Campaign 5 exists, so the router fetches it and opens DetailActivity, passing the ad as a
    // parcelable whose name comes from the stub.
    VellezoGlobal.INSTANCE.showOfferwall(null, null, null, 5, true, null);
    Robolectric.buildActivity(AOGShowActivity.class, nextStarted()).setup();
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(co.vellezo.g.offerwall.base.ui.detail.DetailActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals("Read a chapter", ((co.vellezo.g.offerwall.model.entity.AOGPubAd) next[0].getParcelableExtra("pubAd")).getName());

    // Campaign 6 is unknown to the stub, so the router falls back to the list screen with an error
    // message extra.
    VellezoGlobal.INSTANCE.showOfferwall(null, null, null, 6, true, null);
    Robolectric.buildActivity(AOGShowActivity.class, nextStarted()).setup();
    next[0] = null;
    waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(co.vellezo.g.offerwall.base.ui.list.ListPagerActivity.class.getName(), next[0].getComponent().getClassName());
    assertNotNull(next[0].getStringExtra("message"));

    // An error answered without a body is the network error of its status.
    okhttp3.OkHttpClient client = co.vellezo.offerwall.core.HttpClientFactory.INSTANCE.invoke().newBuilder()
        .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
            .code(503).message("Unavailable").body(okhttp3.ResponseBody.create("", null)).build()).build();
    // The added interceptor answers every call itself with status 503 and an empty body, so no
    // real request goes out; the SDK client must turn that answer into a
    // VellezoGlobalNetworkException carrying the code.
    try {
      client.newCall(new okhttp3.Request.Builder().url(app.getString(R.string.offerwall_core_test_server_url)).build()).execute();
      // Reached only if execute returned normally, which this test treats as a failure.
      throw new AssertionError("no error");
    } catch (co.vellezo.g.offerwall.core.net.VellezoGlobalNetworkException e) {
      assertEquals(503, e.getCode());
    }
  }

  @Test
  public void webPageBridgeAnswersOpensAndCloses() {
    VellezoGlobal.INSTANCE.setUid("reader-4");
    ActivityController<DefaultWebActivity> web = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "about:blank").putExtra("title", "Help")).setup();
    nextStarted();
    // The page registers a WebBridge under the JavaScript name "SharedWeb"; the test calls it
    // directly, as a page script would.
    android.webkit.WebView view = web.get().getWeb();
    co.vellezo.offerwall.base.WebBridge bridge =
        (co.vellezo.offerwall.base.WebBridge) shadowOf(view).getJavascriptInterface("SharedWeb");

    // getUid answers by evaluating "<name>.callback(ok, json)" in the page: true with the uid
    // while one is set, false with {} once it is cleared.
    bridge.getUid("page");
    assertEquals("page.callback(true, {\"uid\":\"reader-4\"})", shadowOf(view).getLastEvaluatedJavascript());
    VellezoGlobal.INSTANCE.setUid(null);
    bridge.getUid("page");
    assertEquals("page.callback(false, {})", shadowOf(view).getLastEvaluatedJavascript());

    assertTrue(bridge.open("vellezo://web/open?url=https%3A%2F%2Fexample.invalid%2Fa&title=A", "{}"));
    Intent page = nextStarted();
    assertEquals(DefaultWebActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("https://example.invalid/a", page.getStringExtra("url"));
    assertEquals("A", page.getStringExtra("title"));
    // openExternal hands the URL to an ACTION_VIEW intent, leaving the page open.
    assertTrue(bridge.openExternal("https://example.invalid/b", "{}"));
    Intent external = nextStarted();
    assertEquals(Intent.ACTION_VIEW, external.getAction());
    assertEquals("https://example.invalid/b", external.getDataString());

    // The alert dialog appears only after the main looper runs, and an alert alone must not finish
    // the page.
    bridge.showAlert("Saved");
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    assertFalse(web.get().isFinishing());

    // A dialog whose positive callback is the close URL closes the page on OK.
    bridge.showDialog("Leave?", "{\"positive_callback_url\":\"vellezo://web/close\"}");
    shadowOf(Looper.getMainLooper()).idle();
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.aog_dialog_ok).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(web.get().isFinishing());
  }

  @Test
  public void deepLinksOpenTheirScreens() {
    Context context = app;
    // A pub_ads path ending in a number routes to AOGShowActivity with that number as campaignId
    // (42 here).
    Intent detail = VellezoUriParser.process(context, Uri.parse("vellezo://offerwall/pub_ads/42"));
    assertEquals(AOGShowActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals(42, detail.getIntExtra("campaignId", -1));
    // With only tab_slug, the router gets the tab and no campaignId, so the -1 default comes back;
    // with neither, the tab defaults to "all".
    Intent tab = VellezoUriParser.process(context, Uri.parse("vellezo://offerwall/pub_ads?tab_slug=new"));
    assertEquals("new", tab.getStringExtra("tabSlug"));
    assertEquals(-1, tab.getIntExtra("campaignId", -1));
    assertEquals("all", VellezoUriParser.process(context, Uri.parse("vellezo://offerwall/pub_ads")).getStringExtra("tabSlug"));
    assertEquals("com.google.android.gms.settings.ADS_PRIVACY",
        VellezoUriParser.process(context, Uri.parse("vellezo://external/settings/ads_privacy")).getAction());
    Intent web = VellezoUriParser.process(context, Uri.parse("vellezo://web/open?url=https%3A%2F%2Fexample.invalid&title=T"));
    assertEquals(DefaultWebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(Intent.ACTION_VIEW,
        VellezoUriParser.process(context, Uri.parse("vellezo://web/open_external?url=https%3A%2F%2Fexample.invalid")).getAction());
    // An open link without a url, and a host the parser does not know, both yield null rather than
    // an intent.
    assertNull(VellezoUriParser.process(context, Uri.parse("vellezo://web/open")));
    assertNull(VellezoUriParser.process(context, Uri.parse("vellezo://unknown/x")));

    // The other schemes: an intent: URI is parsed, market, mailto and tel get their actions, the
    // rest is viewed, with the given parameters replacing the URI's.
    Intent parsed = VellezoUriParser.process(context,
        Uri.parse("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
    assertEquals("com.example.scanner", parsed.getPackage());
    assertEquals(Intent.ACTION_VIEW, VellezoUriParser.process(context, Uri.parse("market://details?id=a.b")).getAction());
    assertEquals(Intent.ACTION_SENDTO, VellezoUriParser.process(context, Uri.parse("mailto:help@example.invalid")).getAction());
    assertEquals(Intent.ACTION_DIAL, VellezoUriParser.process(context, Uri.parse("tel:123")).getAction());
    // The map merges into the query: a=1 is kept, b=2 becomes b=3 and c=4 is appended, giving
    // a=1&b=3&c=4.
    Intent view = VellezoUriParser.process(context, Uri.parse("https://example.invalid/p?a=1&b=2"),
        java.util.Map.of("b", "3", "c", "4"));
    assertEquals("https://example.invalid/p?a=1&b=3&c=4", view.getDataString());
  }

  @Test
  public void anIntentNoAppHandlesFallsBackToItsStorePage() {
    DefaultWebActivity page = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "about:blank")).setup().get();
    nextStarted();
    // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
    // resolve to no activity, so the zxing intent fails to start.
    shadowOf(app).checkActivities(true);
    Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.scanner"));
    android.content.pm.ResolveInfo store = new android.content.pm.ResolveInfo();
    store.activityInfo = new android.content.pm.ActivityInfo();
    store.activityInfo.packageName = "com.example.store";
    store.activityInfo.name = "Store";
    // Only the market details link for the scanner package resolves, to a fake store activity.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);

    // With the last argument true, the failed intent falls back to the market details page of the
    // intent's package, and runProcess reports true.
    assertTrue(VellezoUriParser.runProcess(page,
        Uri.parse("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"), null, true));
    assertEquals("market://details?id=com.example.scanner", nextStarted().getDataString());
    // Given the same link with the last argument false, runProcess reports false, as nothing could
    // be started.
    assertFalse(VellezoUriParser.runProcess(page,
        Uri.parse("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"), null, false));
    // A malformed intent link opens nothing.
    assertFalse(VellezoUriParser.runProcess(page, Uri.parse("intent:#Intent;X.k=v;end"), null, true));
  }

  @Test
  public void aLinkOnThePagesSiteLoadsInThePageAndALinkElsewhereOpensOutside() {
    DefaultWebActivity page = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "https://web.example.invalid/help")).setup().get();
    nextStarted();

    // A link under the page's own host loads in the same WebView and starts nothing. A link to
    // another host leaves the loaded URL unchanged and starts an ACTION_VIEW intent. Both calls
    // return true, meaning the WebView's own loading is overridden.
    assertTrue(page.onShouldOverrideUrlLoading("https://web.example.invalid/help/faq"));
    assertEquals("https://web.example.invalid/help/faq", shadowOf(page.getWeb()).getLastLoadedUrl());
    assertNull(nextStarted());
    assertTrue(page.onShouldOverrideUrlLoading("https://other.example.invalid/offer"));
    assertEquals("https://web.example.invalid/help/faq", shadowOf(page.getWeb()).getLastLoadedUrl());
    Intent outside = nextStarted();
    assertEquals(Intent.ACTION_VIEW, outside.getAction());
    assertEquals("https://other.example.invalid/offer", outside.getDataString());
  }

  @Test
  public void pageActionsOpenTermsPrivacyAndSupport() {
    VellezoGlobal.INSTANCE.setUid("reader-5");
    DefaultWebActivity page = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "about:blank")).setup().get();
    nextStarted();

    // The terms link opens a web page titled with the terms navigation string, at the current
    // server's terms URL carrying the pub_id query parameter.
    assertTrue(VellezoUriParser.runAction(page, Uri.parse("vellezo://pubapp/terms/reward")));
    Intent terms = nextStarted();
    assertEquals(app.getString(R.string.aog_web_terms_navigation_title), terms.getStringExtra("title"));
    assertTrue(terms.getStringExtra("url").startsWith(VellezoGlobal.INSTANCE.getServer().getTermsUrl()));
    assertEquals("local-pub", Uri.parse(terms.getStringExtra("url")).getQueryParameter("pub_id"));
    assertTrue(VellezoUriParser.runAction(page, Uri.parse("vellezo://pubapp/policy/community")));
    assertEquals(app.getString(R.string.aog_web_privacy_policy_navigation_title), nextStarted().getStringExtra("title"));
    assertTrue(VellezoUriParser.runAction(page, Uri.parse("vellezo://support")));
    assertEquals(ShowSupportActivity.class.getName(), nextStarted().getComponent().getClassName());

    // An unknown pubapp path is not handled. The support link passed the application context
    // rather than an activity is refused too.
    assertFalse(VellezoUriParser.runAction(page, Uri.parse("vellezo://pubapp/other")));
    assertFalse(VellezoUriParser.runAction(app, Uri.parse("vellezo://support")));
  }

  @Test
  public void showSupportOpensTheSupportScreenForTheTab() {
    // The arguments are language, country, store and tab; the country is stored in settings, and
    // the tab travels to the support screen as tabSlug.
    VellezoGlobalBase.INSTANCE.showSupport("en", "KR", "google", "all");
    Intent support = nextStarted();
    assertEquals(ShowSupportActivity.class.getName(), support.getComponent().getClassName());
    assertEquals("all", support.getStringExtra("tabSlug"));
    assertEquals("KR", SessionManager2.INSTANCE.settings().getCountry());
  }

  @Test
  public void aTesterOnlyCampaignOpensForTestersAlone() throws Exception {
    server = OfferwallFixtures.startServer();
    server.setAssets(OfferwallFixtures.assets("Coins"));
    // Campaign 8 is served with show_status "-1". The two runs below differ only in the tester
    // flag.
    server.putAd(OfferwallFixtures.ad(8, "Beta chapter", "https://example.invalid/beta", 81).put("show_status", "-1"));
    VellezoGlobal.INSTANCE.setUid("reader-6");
    Intent[] next = new Intent[1];

    // As a non-tester, the router gets no usable campaign and opens the list with the default
    // detail error message.
    VellezoGlobal.INSTANCE.setTester(false);
    VellezoGlobal.INSTANCE.showOfferwall(null, null, null, 8, true, null);
    Robolectric.buildActivity(AOGShowActivity.class, nextStarted()).setup();
    waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(co.vellezo.g.offerwall.base.ui.list.ListPagerActivity.class.getName(), next[0].getComponent().getClassName());
    assertEquals(app.getString(R.string.aog_detail_default_error_message), next[0].getStringExtra("message"));

    // As a tester, the same campaign opens its detail screen; the flag is then reset for later
    // tests.
    VellezoGlobal.INSTANCE.setTester(true);
    VellezoGlobal.INSTANCE.showOfferwall(null, null, null, 8, true, null);
    Robolectric.buildActivity(AOGShowActivity.class, nextStarted()).setup();
    next[0] = null;
    waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(co.vellezo.g.offerwall.base.ui.detail.DetailActivity.class.getName(), next[0].getComponent().getClassName());
    VellezoGlobal.INSTANCE.setTester(false);
  }
}
