/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): the activity delegate starts the React host and its surface, which load the native
 * feature flags and the JS runtime; here the activity's own code runs without them.
 */
package stubs.reactnative;

import android.content.Intent;
import android.os.Bundle;
import com.facebook.react.ReactActivityDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReactActivityDelegate.class)
public class ShadowReactActivityDelegate {
  @Implementation
  protected void onCreate(Bundle savedInstanceState) {}

  @Implementation
  protected void onResume() {}

  @Implementation
  protected void onPause() {}

  @Implementation
  protected void onDestroy() {}

  @Implementation
  protected boolean onNewIntent(Intent intent) {
    return false;
  }

  @Implementation
  protected void onWindowFocusChanged(boolean hasFocus) {}

  @Implementation
  protected void onUserLeaveHint() {}
}
