/*
 * Robolectric test of the app-icon bridge module, called the way JavaScript would call it through
 * JsSide. Icons are activity-alias components. The test reads their enabled state from the
 * PackageManager to check that choosing an icon enables its alias and disables the default one. It
 * also checks that getAppIcon answers null for the default icon and the icon's name otherwise.
 */
package net.ixleria.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import com.facebook.react.bridge.NativeModule;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppIconTest {
  private final JsSide js = new JsSide();
  private final NativeModule module = js.module("MantaAppIcon");
  private final PackageManager pm = js.app.getPackageManager();
  private static final String DEFAULT = "net.ixleria.comic.MainActivityDefault";
  private static final String SALE = "net.ixleria.comic.MainActivity_mega_sale_2026";

  /**
   * Reads the component's explicit enabled setting, which is what the module changes when it
   * switches icons.
   */
  private int state(String alias) {
    return pm.getComponentEnabledSetting(new ComponentName(js.app, alias));
  }

  /**
   * Calls getAppIcon and fails unless the result had settled by the time the call returned, then
   * gives back the resolved value.
   */
  private Object appIcon() throws Throwable {
    JsSide.Result result = new JsSide.Result();
    JsSide.call(module, "getAppIcon", result);
    assertTrue(result.settled);
    return result.value;
  }

  @Test
  public void listsTheAlternativeIconsAndSwitchesToOneAndBackToTheDefault() throws Throwable {
    // availableIcons is a constant exported to JS. It lists only the alternative icon names, never
    // the default.
    assertEquals(Collections.singletonList("mega_sale_2026"), ((com.facebook.react.bridge.BaseJavaModule) module).getConstants().get("availableIcons"));
    assertNull("the manifest enables the default icon", appIcon());

    JsSide.Result set = new JsSide.Result();
    JsSide.call(module, "setAppIcon", "mega_sale_2026", set);
    assertTrue(set.settled);
    assertNull(set.code);
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(SALE));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(DEFAULT));
    assertEquals("mega_sale_2026", appIcon());

    // null asks for the default icon. This result is not checked; only the component states that
    // follow it are.
    JsSide.call(module, "setAppIcon", null, new JsSide.Result());
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(SALE));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(DEFAULT));
    assertNull(appIcon());
  }

  @Test
  public void anUnknownIconIsRejectedAndChangesNothing() throws Throwable {
    // Switches to the sale icon first, so the checks below show that a rejected name leaves a
    // non-default choice in place.
    JsSide.call(module, "setAppIcon", "mega_sale_2026", new JsSide.Result());
    JsSide.Result result = new JsSide.Result();
    JsSide.call(module, "setAppIcon", "summer", result);
    // unknown_icon is the rejection code, and the SALE alias stays enabled afterwards.
    assertEquals("unknown_icon", result.code);
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(SALE));
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(DEFAULT));
    assertEquals("mega_sale_2026", appIcon());
  }
}
