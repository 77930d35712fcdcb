/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): the AAR ships only Android .so files, so SoLoader loads nothing here.
 */
package stubs.reactnative;

import android.content.Context;
import com.facebook.soloader.ExternalSoMapping;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {
  @Implementation
  public static void init(Context context, ExternalSoMapping mapping) {}

  @Implementation
  public static boolean loadLibrary(String name) {
    return true;
  }
}
