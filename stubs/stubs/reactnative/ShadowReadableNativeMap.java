/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): a native map keeps its entries in the JNI runtime, so here they stay in one of React
 * Native's Java-only maps.
 */
package stubs.reactnative;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import java.util.ArrayList;
import java.util.HashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap {
  final JavaOnlyMap values = new JavaOnlyMap();

  /** As the native map's: nested maps and arrays become HashMaps and ArrayLists all the way down. */
  @Implementation
  public HashMap<String, Object> toHashMap() {
    return (HashMap<String, Object>) deep(values);
  }

  private static Object deep(Object value) {
    if (value instanceof ReadableMap) {
      HashMap<String, Object> map = ((ReadableMap) value).toHashMap();
      map.replaceAll((key, item) -> deep(item));
      return map;
    }
    if (value instanceof ReadableArray) {
      ArrayList<Object> list = ((ReadableArray) value).toArrayList();
      list.replaceAll(ShadowReadableNativeMap::deep);
      return list;
    }
    return value;
  }
}
