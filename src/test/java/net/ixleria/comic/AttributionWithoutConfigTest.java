package net.ixleria.comic;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import co.ab180.airbridge.Airbridge;
import java.io.FileNotFoundException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * The attribution SDK's set-up when the app's config asset can't be loaded. The SDK is one
 * instance per process, so this runs in a sandbox of its own, where the app starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "co.ab180.airbridge.reactnative", shadows = AttributionWithoutConfigTest.NoConfigAsset.class)
public class AttributionWithoutConfigTest {
  /** The app's assets, less airbridge.json. */
  @Implements(AssetManager.class)
  public static class NoConfigAsset extends ShadowArscAssetManager14 {
    @Implementation
    protected static long nativeOpenAsset(long ptr, String fileName, int accessMode) throws FileNotFoundException {
      if (fileName.equals("airbridge.json")) throw new FileNotFoundException(fileName);
      return ShadowArscAssetManager10.nativeOpenAsset(ptr, fileName, accessMode);
    }
  }

  @Test
  public void withoutItsConfigTheAppStartsTheSdkWithTheOptionsDefaults() {
    assertThrows(FileNotFoundException.class, () -> RuntimeEnvironment.getApplication().getAssets().open("airbridge.json"));
    // MainApplication started the SDK all the same: enabled, and tracking as the option's default.
    assertTrue(Airbridge.Interface.isSDKEnabled());
    assertTrue(Airbridge.Interface.isTrackingEnabled());
  }
}
