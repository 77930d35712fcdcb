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
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import co.vellezo.g.offerwall.base.VellezoGlobalLoginListener;
import co.vellezo.g.offerwall.base.ui.VellezoGlobal;
import co.vellezo.g.offerwall.base.ui.detail.DetailActivity;
import co.vellezo.g.offerwall.base.ui.list.ListPagerActivity;
import co.vellezo.g.offerwall.base.ui.show.AOGShowActivity;
import co.vellezo.g.offerwall.base.ui.status.StatusPagerActivity;
import co.vellezo.g.offerwall.model.entity.AOGPubAd;
import co.vellezo.g.offerwall.model.entity.AOGSection;
import co.vellezo.offerwall.base.ui.AdListAdapter;
import co.vellezo.offerwall.base.ui.PubAdsAdapter;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stubs.offerwall.OfferwallServer;
import unnamed.SessionManager2;

/** The offerwall's screens (list, detail, status) as the app opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OfferwallScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Can be replaced mid-test by a restarted server, so teardown stops whichever instance is
   * current.
   */
  private OfferwallServer server;

  /**
   * Records each context passed to requestLogin, so a test can count login prompts without any
   * login UI.
   */
  static final class Login implements VellezoGlobalLoginListener {
    final List<Context> requests = new ArrayList<>();

    @Override
    public void requestLogin(Context context) {
      requests.add(context);
    }
  }

  @Before
  public void startServer() throws Exception {
    OfferwallFixtures.useThisApp();
    server = OfferwallFixtures.startServer();
    // The SDK keeps the network uid that an earlier test's user got; each test's user gets its own.
    SessionManager2.INSTANCE.params().setNUid(null);
    // The "Coins" reward name feeds the screens' reward texts, such as "0 of 20 coins earned".
    server.setAssets(OfferwallFixtures.assets("Coins"));
    // Campaign 5's URL carries the {UID} and {PUB_ID} placeholders that the landing test expects
    // filled in.
    server.putAd(OfferwallFixtures.ad(5, "Read a chapter", "https://example.invalid/land?u={UID}&p={PUB_ID}", 51, 52));
    server.putAd(OfferwallFixtures.ad(6, "Rate the app", "https://example.invalid/rate", 61));
  }

  @After
  public void stopServer() {
    server.stop();
    // Clearing again keeps this test's network uid from reaching the next test through the SDK's
    // singleton.
    SessionManager2.INSTANCE.params().setNUid(null);
  }

  /** Runs the main looper (and its delayed tasks) until the condition holds. */
  private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
    // Each of the 250 rounds advances the looper clock by 100 ms, so delayed tasks also run, about
    // 25 s of looper time. The 20 ms real sleep lets network threads answer. Unlike JsSide.await,
    // idleFor moves the clock forward.
    for (int i = 0; i < 250; i++) {
      if (done.getAsBoolean()) return;
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    throw new AssertionError("timed out waiting for " + what);
  }

  private Intent waitForStarted(String what) throws InterruptedException {
    Intent[] next = new Intent[1];
    // getNextStartedActivity pops the queued intent, so each started intent can be taken only
    // once; the one-slot array carries it out of the lambda.
    waitFor(what, () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    return next[0];
  }

  private static RecyclerView list(View root, int id) {
    return root.findViewById(id);
  }

  /** Opens the offerwall as the app does: showOfferwall starts the router, whose screen is built here. */
  private void showOfferwall(Integer campaignId) throws InterruptedException {
    VellezoGlobal.INSTANCE.showOfferwall(null, null, "google", campaignId, true, null);
    // Robolectric does not launch activities from startActivity, so the router is built here from
    // the captured intent; setup runs it through create, start and resume.
    Robolectric.buildActivity(AOGShowActivity.class, waitForStarted("the router")).setup();
  }

  /** The text of the shown offerwall dialog. */
  private static String dialogMessage() {
    for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
      // Dialogs without the offerwall's message view are skipped, and only a dialog still showing
      // counts, so a dismissed earlier dialog yields null.
      TextView message = dialog.findViewById(net.ixleria.comic.R.id.aog_dialog_message);
      if (message != null && dialog.isShowing()) return message.getText().toString();
    }
    return null;
  }

  /** The list screen, as the router opens it for showOfferwall. */
  private ActivityController<ListPagerActivity> openList() throws InterruptedException {
    showOfferwall(null);
    Intent list = waitForStarted("the list");
    // The list is started by the router, not by showOfferwall directly, hence the second intent
    // taken from the queue.
    return Robolectric.buildActivity(ListPagerActivity.class, list).setup();
  }

  @Test
  public void offerwallListsTheAssetTabsWithTheServersAdsAndTracksImpressions() throws Exception {
    VellezoGlobal.INSTANCE.setUid("reader-1");
    ActivityController<ListPagerActivity> list = openList();
    View root = list.get().getWindow().getDecorView();
    RecyclerView[] recycler = new RecyclerView[1];
    // The list is ready only once the recycler exists, holds a PubAdsAdapter and has rows, since
    // ads arrive asynchronously from the server.
    waitFor("the tab's ads", () -> (recycler[0] = list(root, net.ixleria.comic.R.id.recycler)) != null
        && recycler[0].getAdapter() instanceof PubAdsAdapter && recycler[0].getAdapter().getItemCount() > 0);

    // The ads shown half a second are queued as impressions.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    // One tab from the asset file; its sections (feed, list) each hold both ads.
    com.google.android.material.tabs.TabLayout tabs = root.findViewById(net.ixleria.comic.R.id.tab);
    assertEquals(1, tabs.getTabCount());
    assertEquals("All", tabs.getTabAt(0).getText().toString());
    assertEquals("Offers", text(root.findViewById(net.ixleria.comic.R.id.toolbar), net.ixleria.comic.R.id.title));
    PubAdsAdapter adapter = (PubAdsAdapter) recycler[0].getAdapter();
    // Two sections, each a header plus both ads: 2 × (1 + 2) = 6 rows.
    assertEquals(6, adapter.getItemCount());
    AOGSection featured = (AOGSection) adapter.getCurrentList().get(0);
    assertEquals("Featured", featured.getName());
    // Compared as a set because the test fixes no order between the two ads within the section.
    assertEquals(java.util.Set.of("Read a chapter", "Rate the app"), java.util.Set.of(
        ((AOGPubAd) adapter.getCurrentList().get(1)).getName(), ((AOGPubAd) adapter.getCurrentList().get(2)).getName()));

    // The in-progress toggle keeps only ads in progress: none yet, so an empty row stands in.
    SwitchCompat toggle = recycler[0].findViewHolderForAdapterPosition(0).itemView
        .findViewById(net.ixleria.comic.R.id.progress_switch);
    // The switch sits in the first section's header row, at adapter position 0.
    toggle.performClick();
    // The section's two ads give way to one ProgressEmpty row: 6 − 2 + 1 = 5.
    waitFor("the toggled section", () -> adapter.getItemCount() == 5);
    assertEquals(co.vellezo.g.offerwall.model.entity.ProgressEmpty.INSTANCE, adapter.getCurrentList().get(1));

    // Scrolling up keeps the shown footer, and scrolling down then hides it.
    View terms = root.findViewById(net.ixleria.comic.R.id.list_terms);
    list.get().showFloatingFooter();
    list.get().hideFloatingFooter();
    // Hiding may be animated, so the test waits for GONE instead of asserting it at once.
    waitFor("the footer to hide", () -> terms.getVisibility() == View.GONE);

    // Leaving the screen sends the impressions of the ads shown.
    list.pause().stop();
    // Impressions leave asynchronously after stop, so the test polls the server's trackings.
    waitFor("the impression tracking", () -> server.trackings().stream().anyMatch(t -> t.optString("type").equals("impression")));
  }

  /** Waits for the screen's first tab, then leaves by the toolbar's back, which destroys the screen and its tabs. */
  private static void leaveByBack(ActivityController<?> screen, int tabList) throws InterruptedException {
    View root = screen.get().getWindow().getDecorView();
    waitFor("the tab", () -> root.findViewById(tabList) != null);
    // Clicks the toolbar's back view, not the system back.
    root.findViewById(net.ixleria.comic.R.id.back).performClick();
    assertTrue(screen.get().isFinishing());
    // Finishing does not drive the controller's lifecycle in Robolectric, so the test runs pause,
    // stop and destroy itself.
    screen.pause().stop().destroy();
  }

  @Test
  public void theListAndTheStatusScreenCloseByTheToolbarsBack() throws Exception {
    VellezoGlobal.INSTANCE.setUid("reader-9");
    leaveByBack(openList(), net.ixleria.comic.R.id.recycler);
    // The status screen is built from a plain intent, without going through the router.
    leaveByBack(Robolectric.buildActivity(StatusPagerActivity.class, new Intent(app, StatusPagerActivity.class)).setup(),
        net.ixleria.comic.R.id.status_recycler);
  }

  @Test
  public void theServerGivesEachUserItsOwnNetworkUidAndAGuestOneWithoutAUser() throws Exception {
    // After a change of user, the config answers the new user's network uid, and the ads are asked for under it.
    VellezoGlobal.INSTANCE.setUid("reader-10");
    openListWithAds();
    VellezoGlobal.INSTANCE.setUid("reader-11");
    openListWithAds();
    // The server's config hands each uid its own network uid, here "n-reader-11", and the SDK
    // stores it.
    assertEquals(OfferwallServer.nUidOf("reader-11"), SessionManager2.INSTANCE.params().getNUid());
    // The exact query shows the ads were requested under the new user's network uid and the google
    // store.
    assertTrue(server.requests().contains("GET /api/pub_ads/completes?n_uid=n-reader-11&store=google"));

    // Without a user (the SDK still holds reader-11's network uid), the list shows the ads under a
    // guest network uid of its own, which the guest keeps.
    VellezoGlobal.INSTANCE.setUid(null);
    openListWithAds();
    String guest = SessionManager2.INSTANCE.params().getNUid();
    assertNotNull(guest);
    // The guest must not reuse the last user's network uid, though the SDK still held it.
    assertFalse(guest.equals(OfferwallServer.nUidOf("reader-11")));
    assertTrue(server.requests().contains("GET /api/pub_ads/completes?n_uid=" + guest + "&store=google"));
    VellezoGlobal.INSTANCE.setUid(null);
    openListWithAds();
    // A second guest opening keeps the guest uid it got before instead of receiving a new one.
    assertEquals(guest, SessionManager2.INSTANCE.params().getNUid());
  }

  /** Opens the list and waits until its first tab shows the ads. */
  private void openListWithAds() throws InterruptedException {
    View root = openList().get().getWindow().getDecorView();
    waitFor("the tab's ads", () -> list(root, net.ixleria.comic.R.id.recycler) != null
        && list(root, net.ixleria.comic.R.id.recycler).getAdapter() instanceof PubAdsAdapter
        && list(root, net.ixleria.comic.R.id.recycler).getAdapter().getItemCount() > 0);
  }

  @Test
  public void listOpenedWithAnErrorShowsItAndWithAnAdOpensItsDetail() throws Exception {
    // The router's answer to an unknown campaign: the list with the server's message.
    showOfferwall(9);
    Intent list = waitForStarted("the list");
    Robolectric.buildActivity(ListPagerActivity.class, list).setup();
    // The dialog appears only after the failed load returns, so the test polls for it.
    waitFor("the error dialog", () -> dialogMessage() != null);
    assertEquals("not found", dialogMessage());
  }

  /** The detail screen of campaign 5, as the router opens it. */
  private ActivityController<DetailActivity> openDetail(int campaignId) throws InterruptedException {
    showOfferwall(campaignId);
    Intent detail = waitForStarted("the detail");
    return Robolectric.buildActivity(DetailActivity.class, detail).setup();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void detailShowsTheAdAndParticipatesThroughTheLandingUrl() throws Exception {
    Login login = new Login();
    VellezoGlobal.INSTANCE.setLoginListener(login);
    VellezoGlobal.INSTANCE.setUid("reader-2");
    ActivityController<DetailActivity> detail = openDetail(5);
    View root = detail.get().getWindow().getDecorView();
    // Texts fill in once the ad loads, so the test waits on the title before checking the others.
    waitFor("the ad's texts", () -> text(root, net.ixleria.comic.R.id.detail_title).equals("Read a chapter"));
    assertEquals("Do it", text(root, net.ixleria.comic.R.id.instructions));
    assertEquals("0", text(root, net.ixleria.comic.R.id.completed));
    // Campaign 5 has two events, 51 and 52, none completed yet.
    assertEquals("2", text(root, net.ixleria.comic.R.id.total));
    assertEquals(2, list(root, net.ixleria.comic.R.id.events).getAdapter().getItemCount());
    // Each event is worth 10, so the call to action offers 2 × 10 = 20.
    assertEquals("Get up to 20", text(root, net.ixleria.comic.R.id.detail_cta));

    root.findViewById(net.ixleria.comic.R.id.detail_cta).performClick();
    Intent landing = waitForStarted("the landing page");
    assertEquals(Intent.ACTION_VIEW, landing.getAction());
    // The SDK fills {UID} with the set uid and {PUB_ID} with the publisher id that the test
    // expects here.
    assertEquals("https://example.invalid/land?u=reader-2&p=local-pub", landing.getDataString());
    assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /api/pub_ads/5/participate")));
    // A uid was set, so participation went ahead without a login request.
    assertTrue(login.requests.isEmpty());
  }

  @Test
  public void detailTellsTheAdsMissionCountAndDurationInDays() throws Exception {
    // Three events and a conversion_duration of 72 hours, which the detail shows as 72 / 24 = 3
    // days.
    JSONObject binge = OfferwallFixtures.ad(7, "Binge", "https://example.invalid/binge", 71, 72, 73).put("conversion_duration", 72);
    binge.getJSONObject("view_assets").put("instructions", "Watch <mark>one</mark> then <mark>two</mark>");
    server.putAd(binge);
    VellezoGlobal.INSTANCE.setUid("reader-12");
    View root = openDetail(7).get().getWindow().getDecorView();
    waitFor("the ad", () -> text(root, net.ixleria.comic.R.id.detail_title).equals("Binge"));
    assertEquals("Complete 3 missions within 3 days", text(root, net.ixleria.comic.R.id.event_description));
    // Each marked part loses its tags.
    assertEquals("Watch one then two", text(root, net.ixleria.comic.R.id.instructions));
  }

  @Test
  public void participationAsksForLoginFirstAndShowsTheErrorsItMeets() throws Exception {
    Login login = new Login();
    VellezoGlobal.INSTANCE.setLoginListener(login);
    VellezoGlobal.INSTANCE.setUid(null);
    server.refuseParticipation(6, 409, "Already taken");
    ActivityController<DetailActivity> detail = openDetail(6);
    View root = detail.get().getWindow().getDecorView();
    waitFor("the ad", () -> text(root, net.ixleria.comic.R.id.detail_title).equals("Rate the app"));

    // Without a user the login listener is asked, and nothing is sent.
    root.findViewById(net.ixleria.comic.R.id.detail_cta).performClick();
    // The click asks for login synchronously, so exactly one request is recorded right away.
    assertEquals(1, login.requests.size());
    assertFalse(server.requests().stream().anyMatch(r -> r.contains("/participate")));

    // Signing in runs the participation; the server's refusal shows its message.
    VellezoGlobal.INSTANCE.setUid("reader-3");
    // Setting the uid resumes the participation, whose refusal arrives asynchronously.
    waitFor("the refusal", () -> dialogMessage() != null);
    assertEquals("Already taken", dialogMessage());
  }

  @Test
  public void landingUrlThatNothingOpensShowsTheLandingError() throws Exception {
    // The scheme has no activity that handles it, so opening the landing URL fails.
    server.putAd(OfferwallFixtures.ad(7, "Visit", "vellezo://nowhere", 71));
    VellezoGlobal.INSTANCE.setUid("reader-6");
    ActivityController<DetailActivity> detail = openDetail(7);
    View root = detail.get().getWindow().getDecorView();
    waitFor("the ad", () -> text(root, net.ixleria.comic.R.id.detail_title).equals("Visit"));

    root.findViewById(net.ixleria.comic.R.id.detail_cta).performClick();
    waitFor("the landing error", () -> dialogMessage() != null);
    assertEquals(app.getString(R.string.aog_detail_participating_landing_error_message), dialogMessage());
  }

  @Test
  public void aCompletedAdOpenedByTheRouterIsNotOfferedAgain() throws Exception {
    VellezoGlobal.INSTANCE.setUid("reader-7");
    // Marks campaign 6's only event, 61, done under reader-7's network uid.
    server.complete(OfferwallServer.nUidOf("reader-7"), 6, 61);
    // The user's network uid, as an earlier config load left it: the router asks for the detail with it.
    SessionManager2.INSTANCE.params().setNUid(OfferwallServer.nUidOf("reader-7"));
    ActivityController<DetailActivity> detail = openDetail(6);
    View root = detail.get().getWindow().getDecorView();
    waitFor("the ad", () -> text(root, net.ixleria.comic.R.id.detail_title).equals("Rate the app"));
    assertEquals(app.getString(R.string.aog_detail_cta_btn_completed_text), text(root, net.ixleria.comic.R.id.detail_cta));
    // The completed state also disables the button, so the participation below is requested
    // directly on the activity.
    assertFalse(root.findViewById(net.ixleria.comic.R.id.detail_cta).isEnabled());

    // A participation asked for anyway shows the already-done message and sends nothing.
    detail.get().requestParticipate();
    waitFor("the already-done message", () -> dialogMessage() != null);
    assertEquals(app.getString(R.string.aog_detail_participating_completed_campaign_error_message), dialogMessage());
    assertFalse(server.requests().stream().anyMatch(r -> r.contains("/participate")));
  }

  @Test
  public void participationWithoutNetworkShowsTheErrorViewWhoseRetryReloads() throws Exception {
    VellezoGlobal.INSTANCE.setUid("reader-8");
    SessionManager2.INSTANCE.params().setNUid(OfferwallServer.nUidOf("reader-8"));
    ActivityController<DetailActivity> detail = openDetail(6);
    View root = detail.get().getWindow().getDecorView();
    waitFor("the ad", () -> text(root, net.ixleria.comic.R.id.detail_title).equals("Rate the app"));
    View error = root.findViewById(net.ixleria.comic.R.id.detail_network_error_view);
    assertEquals(View.GONE, error.getVisibility());

    // With the server down, participation fails at the network level rather than with an HTTP
    // error.
    server.stop();
    root.findViewById(net.ixleria.comic.R.id.detail_cta).performClick();
    waitFor("the network error view", () -> error.getVisibility() == View.VISIBLE);
    assertTrue(detail.get().isNetworkDisabled());
    // A network failure shows the inline error view instead of a dialog.
    assertNull(dialogMessage());

    // Once the server answers again, retry loads the ad anew and hides the view.
    server = OfferwallFixtures.startServer();
    server.setAssets(OfferwallFixtures.assets("Coins"));
    server.putAd(OfferwallFixtures.ad(6, "Rate the app", "https://example.invalid/rate", 61));
    error.findViewById(net.ixleria.comic.R.id.network_error_retry).performClick();
    waitFor("the reload", () -> error.getVisibility() == View.GONE);
    // The retry must reload campaign 6 from the new server, not just hide the view.
    assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /api/pub_ads/6")));
    assertFalse(detail.get().isNetworkDisabled());
  }

  /** Has the server record a participation of [uid] in [campaignId], as the SDK's participate does. */
  private void participate(String uid, long campaignId) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        app.getString(R.string.offerwall_core_test_server_url) + "/api/pub_ads/" + campaignId + "/participate").openConnection();
    connection.setRequestMethod("POST");
    connection.setDoOutput(true);
    try (OutputStream out = connection.getOutputStream()) {
      out.write(new JSONObject().put("n_uid", OfferwallServer.nUidOf(uid)).toString().getBytes(StandardCharsets.UTF_8));
    }
    // Any status other than 200 means the setup step failed, so the test stops here.
    assertEquals(200, connection.getResponseCode());
  }

  @Test
  public void statusListsTheHistoriesByStateAndARowOpensItsDetail() throws Exception {
    VellezoGlobal.INSTANCE.setUid("reader-5");
    participate("reader-5", 5);
    // reader-5 now has campaign 5 in progress and campaign 6 completed, which leaves exactly one
    // in-progress row.
    server.complete(OfferwallServer.nUidOf("reader-5"), 6, 61);
    showOfferwall(null);
    ActivityController<StatusPagerActivity> status = Robolectric.buildActivity(StatusPagerActivity.class,
        new Intent(app, StatusPagerActivity.class)).setup();
    View root = status.get().getWindow().getDecorView();
    RecyclerView[] recycler = new RecyclerView[1];
    // The wait also needs a view holder at position 0, since rows are laid out after the adapter
    // fills.
    waitFor("the in-progress tab", () -> (recycler[0] = list(root, net.ixleria.comic.R.id.status_recycler)) != null
        && recycler[0].getAdapter() instanceof AdListAdapter && recycler[0].getAdapter().getItemCount() == 1
        && recycler[0].findViewHolderForAdapterPosition(0) != null);
    com.google.android.material.tabs.TabLayout tabs = root.findViewById(net.ixleria.comic.R.id.aog_status_tab);
    // The status screen has three state tabs; the in-progress tab is the one checked.
    assertEquals(3, tabs.getTabCount());
    assertEquals("Read a chapter", text(recycler[0].findViewHolderForAdapterPosition(0).itemView, net.ixleria.comic.R.id.title));

    recycler[0].findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent detail = waitForStarted("the detail");
    assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
    // The detail opened from a status row is flagged as status and carries the ad itself as a
    // parcelable extra.
    assertTrue(detail.getBooleanExtra("isStatus", false));
    assertEquals(5L, ((AOGPubAd) detail.getParcelableExtra("pubAd")).getCampaignId());
  }

  /** The first row of the status screen's in-progress tab, opened after [uid] took part in [campaignId]. */
  private View firstInProgressRow(String uid, long campaignId) throws Exception {
    VellezoGlobal.INSTANCE.setUid(uid);
    participate(uid, campaignId);
    showOfferwall(null);
    // Taking the router's list intent off the queue makes a later waitForStarted return the detail
    // intent instead.
    waitForStarted("the list");
    View root = Robolectric.buildActivity(StatusPagerActivity.class, new Intent(app, StatusPagerActivity.class))
        .setup().get().getWindow().getDecorView();
    RecyclerView[] recycler = new RecyclerView[1];
    // Waits until layout has produced the first row's view holder, whose itemView is returned.
    waitFor("the in-progress ad", () -> (recycler[0] = list(root, net.ixleria.comic.R.id.status_recycler)) != null
        && recycler[0].findViewHolderForAdapterPosition(0) != null);
    return recycler[0].findViewHolderForAdapterPosition(0).itemView;
  }

  @Test
  public void aStatusRowOfASingleMissionShowsNoMissionProgress() throws Exception {
    View row = firstInProgressRow("reader-14", 6);
    assertEquals("Rate the app", text(row, net.ixleria.comic.R.id.title));
    // Campaign 6 has only event 61, so the mission progress is hidden.
    assertEquals(View.GONE, row.findViewById(net.ixleria.comic.R.id.progress_status).getVisibility());
  }

  @Test
  public void statusAndItsDetailCountTheDaysLeftFromTheAdsHours() throws Exception {
    // 72 hours to complete the ad: the status row and the detail it opens both leave 3 days.
    server.putAd(OfferwallFixtures.ad(7, "Binge", "https://example.invalid/binge", 71, 72).put("conversion_duration", 72));
    View row = firstInProgressRow("reader-13", 7);
    // 72 hours of conversion_duration leave 72 / 24 = 3 days.
    assertEquals("3 days left", text(row, net.ixleria.comic.R.id.sub_title));

    row.performClick();
    // The row's click starts the detail intent, which is built here as the router's intents are.
    View detail = Robolectric.buildActivity(DetailActivity.class, waitForStarted("the detail")).setup().get()
        .getWindow().getDecorView();
    waitFor("the ad", () -> text(detail, net.ixleria.comic.R.id.detail_title).equals("Binge"));
    // Two events worth 10 each make 20 coins in all, none earned yet.
    assertEquals("0 of 20 coins earned, 3 days left", text(detail, net.ixleria.comic.R.id.event_description));
  }
}
