/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): a native map keeps its entries in the JNI runtime, so here they stay in one of React
 * Native's Java-only maps.
 */
package stubs.reactnative;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableNativeMap;
import java.util.HashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap {
  final JavaOnlyMap values = new JavaOnlyMap();

  @Implementation
  public HashMap<String, Object> toHashMap() {
    return values.toHashMap();
  }
}
