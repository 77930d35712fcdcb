/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): fbjni's hybrid classes, such as native maps, load their .so file through
 * NativeLoader, and none loads here.
 */
package stubs.reactnative;

import com.facebook.soloader.nativeloader.NativeLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeLoader.class)
public class ShadowNativeLoader {
  @Implementation
  public static boolean loadLibrary(String name) {
    return true;
  }
}
