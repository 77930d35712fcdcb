package net.ixleria.comic;

import co.vellezo.g.offerwall.base.VellezoGlobalBase;
import co.vellezo.g.offerwall.base.ui.VellezoGlobal;
import co.vellezo.g.offerwall.model.VellezoGlobalServer;
import co.vellezo.offerwall.core.VellezoGlobalCore;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import stubs.offerwall.OfferwallServer;

/** The offerwall tests' server and data: ads and assets as the server hands them to the SDK. */
final class OfferwallFixtures {
  private OfferwallFixtures() {}

  /**
   * Hands the SDK this test's application: the SDK keeps the application of its first
   * initialize in a static field, which outlives the application of an earlier test. Also selects
   * the TEST server before any repository is made, since the SDK's services keep the server of
   * their first use.
   */
  static void useThisApp() throws ReflectiveOperationException {
    java.lang.reflect.Field context = VellezoGlobalBase.class.getDeclaredField("applicationContext");
    context.setAccessible(true);
    context.set(null, new java.lang.ref.WeakReference<>(RuntimeEnvironment.getApplication()));
    VellezoGlobal.INSTANCE.setServer(VellezoGlobalServer.TEST);
    VellezoGlobalCore.INSTANCE.clearLocalCache();
  }

  /**
   * Starts the server stand-in where the app's setting points the SDK's TEST server, and selects
   * that server, as an app would with VellezoGlobal.setServer.
   */
  static OfferwallServer startServer() throws IOException {
    OfferwallServer server = new OfferwallServer(
        RuntimeEnvironment.getApplication().getString(R.string.offerwall_core_test_server_url)).start();
    VellezoGlobal.INSTANCE.setServer(VellezoGlobalServer.TEST);
    VellezoGlobalCore.INSTANCE.clearLocalCache();
    return server;
  }

  /** The pub app's assets, with the reward named [rewardName]. */
  static JSONObject assets(String rewardName) throws JSONException {
    JSONObject icon = new JSONObject().put("normal", "").put("normal_dark", "").put("disabled", "")
        .put("disabled_dark", "");
    return new JSONObject().put("sharing_notice", "Sharing notice").put("pub_app_notice", "Pub app notice")
        .put("terms", "Terms").put("reward_name", rewardName).put("reward_unit_singular", "coin")
        .put("reward_unit_plural", "coins").put("reward_unit_initial", "C").put("reward_icon", icon)
        .put("publisher_name", "Comic").put("publisher_code", "comic").put("reward_str_template", "{REWARD} {UNIT}")
        .put("offerwall_name", "Offers").put("campaign_name_singular", "offer").put("campaign_name_plural", "offers")
        .put("event_name_singular", "mission").put("event_name_plural", "missions");
  }

  /**
   * An ad of campaign [campaignId] (its own campaign set), shown as feed and list item to all
   * users, whose events have the ids [eventIds], each worth 10.
   */
  static JSONObject ad(long campaignId, String title, String actionUrl, long... eventIds) throws JSONException {
    JSONArray events = new JSONArray();
    for (int i = 0; i < eventIds.length; i++) {
      events.put(new JSONObject().put("id", eventIds[i]).put("step", i + 1).put("title", "Mission " + (i + 1))
          .put("reward", 10));
    }
    JSONObject viewAssets = new JSONObject().put("thumbnail_icon", "http://127.0.0.1:1/icon.png")
        .put("title", title).put("subtitle", title + " subtitle").put("navigation_title", title)
        .put("detail_title", title).put("detail_subtitle", title + " detail").put("instructions", "Do it")
        .put("notice", "Notice");
    return new JSONObject().put("ad_id", campaignId * 10).put("name", title).put("priority", 1.0)
        .put("campaign_id", campaignId).put("campaign_set_id", campaignId).put("conversion_duration", 7)
        .put("action_url", actionUrl).put("require_advertising_id", false)
        .put("start_at", OfferwallServer.date(System.currentTimeMillis() - 86_400_000L))
        .put("show_status", "0").put("source", "1").put("view_assets", viewAssets).put("events", events)
        .put("view_formats", new JSONArray().put("1").put("2"));
  }
}
