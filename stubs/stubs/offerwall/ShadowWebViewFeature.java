/*
 * Stand-in for the device's WebView package as androidx.webkit asks it (a device part): the
 * WebView here has no androidx.webkit feature, so each feature check answers false, as with an old
 * WebView package.
 */
package stubs.offerwall;

import androidx.webkit.WebViewFeature;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WebViewFeature.class)
public class ShadowWebViewFeature {
  @Implementation
  public static boolean isFeatureSupported(String feature) {
    return false;
  }
}
