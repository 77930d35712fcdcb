/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): the new architecture's entry point loads C++ feature flags, which the JVM lacks.
 */
package stubs.reactnative;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DefaultNewArchitectureEntryPoint.class)
public class ShadowDefaultNewArchitectureEntryPoint {
  @Implementation
  public static void load() {}
}
