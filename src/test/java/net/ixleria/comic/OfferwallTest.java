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
  private final Application app = RuntimeEnvironment.getApplication();
  private OfferwallServer server;

  /** An app's login listener: records each request. */
  static final class Login implements VellezoGlobalLoginListener {
    final List<Context> requests = new ArrayList<>();

    @Override
    public void requestLogin(Context context) {
      requests.add(context);
    }
  }

  @Before
  public void useThisApp() throws ReflectiveOperationException {
    OfferwallFixtures.useThisApp();
  }

  @After
  public void stopServer() {
    if (server != null) server.stop();
  }

  private Intent nextStarted() {
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(app).getNextStartedActivity();
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  @Test
  public void setUpInitializesOnceAndTakesTheSettings() {
    // MainApplication initialized the SDK with the app's publisher id; a second call changes nothing.
    assertEquals(app.getString(R.string.VELLEZO_PUB_ID), SessionManager2.INSTANCE.settings().getPubId());
    VellezoGlobal.INSTANCE.initialize(app, "another-pub");
    assertEquals(app.getString(R.string.VELLEZO_PUB_ID), SessionManager2.INSTANCE.settings().getPubId());

    VellezoGlobal.INSTANCE.setConfig(new VellezoGlobalConfig(true, VellezoGlobalRewardButtonType.FULL_NAME));
    assertTrue(VellezoGlobalBase.INSTANCE.getConfig().getUseDarkMode());
    VellezoGlobal.INSTANCE.setDebugEnable(true);
    assertTrue(AOLogger.INSTANCE.getUseInfoLog() && AOLogger.INSTANCE.getUseErrorLog());
    VellezoGlobal.INSTANCE.setDebugEnable(false);
    assertFalse(AOLogger.INSTANCE.getUseWarnLog());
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
    VellezoGlobal.INSTANCE.setTester(false);
    VellezoGlobal.INSTANCE.setServer(VellezoGlobalServer.PRODUCTION);
  }

  @Test
  public void supportWithoutUserAsksTheLoginListenerAndOpensOnceSignedIn() throws Exception {
    server = OfferwallFixtures.startServer();
    Login login = new Login();
    VellezoGlobal.INSTANCE.setLoginListener(login);
    VellezoGlobal.INSTANCE.setUid(null);
    ActivityController<DefaultWebActivity> web = Robolectric.buildActivity(DefaultWebActivity.class,
        new Intent(app, DefaultWebActivity.class).putExtra("url", "about:blank")).setup();
    nextStarted();

    web.get().showSupport(7L, 70L, "all");
    assertEquals(1, login.requests.size());
    assertNull(nextStarted());

    // Signing in runs the pending action, once.
    VellezoGlobal.INSTANCE.setUid("reader-2");
    Intent support = nextStarted();
    assertEquals(ShowSupportActivity.class.getName(), support.getComponent().getClassName());
    VellezoGlobal.INSTANCE.setUid("reader-2");
    assertNull(nextStarted());

    // The support screen gets the network uid from the config, then opens the support page.
    Robolectric.buildActivity(ShowSupportActivity.class, support).setup();
    Intent[] page = new Intent[1];
    waitFor(() -> (page[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals(DefaultWebActivity.class.getName(), page[0].getComponent().getClassName());
    Uri url = Uri.parse(page[0].getStringExtra("url"));
    assertTrue(url.toString().startsWith(VellezoGlobalServer.TEST.getSupportUrl()));
    assertEquals(OfferwallServer.nUidOf("reader-2"), url.getQueryParameter("n_uid"));
    assertEquals("local-pub", url.getQueryParameter("pub_id"));
    assertEquals("7", url.getQueryParameter("campaign_id"));
    assertEquals("70", url.getQueryParameter("ad_id"));
    assertEquals("all", url.getQueryParameter("tab"));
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
    assertEquals("co.vellezo.g.offerwall.base.ui.list.ListPagerActivity", list.getComponent().getClassName());
    assertEquals("all", list.getStringExtra("tabSlug"));
    assertTrue(show.get().isFinishing());
  }

  @Test
  public void routerWithACampaignOpensItsDetailOrTheListWithTheError() throws Exception {
    server = OfferwallFixtures.startServer();
    server.setAssets(OfferwallFixtures.assets("Coins"));
    server.putAd(OfferwallFixtures.ad(5, "Read a chapter", "https://example.invalid/land", 51));
    VellezoGlobal.INSTANCE.setUid("reader-3");

    VellezoGlobal.INSTANCE.showOfferwall(null, null, null, 5, true, null);
    Robolectric.buildActivity(AOGShowActivity.class, nextStarted()).setup();
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals("co.vellezo.g.offerwall.base.ui.detail.DetailActivity", next[0].getComponent().getClassName());
    assertEquals("Read a chapter", ((co.vellezo.g.offerwall.model.entity.AOGPubAd) next[0].getParcelableExtra("pubAd")).getName());

    VellezoGlobal.INSTANCE.showOfferwall(null, null, null, 6, true, null);
    Robolectric.buildActivity(AOGShowActivity.class, nextStarted()).setup();
    next[0] = null;
    waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
    assertEquals("co.vellezo.g.offerwall.base.ui.list.ListPagerActivity", next[0].getComponent().getClassName());
    assertNotNull(next[0].getStringExtra("message"));
  }
}
