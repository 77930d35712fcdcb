/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): the native libraries that JNI classes such as native maps load are not there.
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

  @Implementation
  public static boolean loadLibrary(String name, int flags) {
    return true;
  }
}
