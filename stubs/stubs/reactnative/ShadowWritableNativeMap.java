/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): a native map keeps its entries in one of React Native's own Java-only maps.
 */
package stubs.reactnative;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap {
  /** The entries, with nested native maps and arrays as Java-only ones. */
  public final JavaOnlyMap map = new JavaOnlyMap();

  public static JavaOnlyMap of(ReadableMap nativeMap) {
    return nativeMap instanceof WritableNativeMap
        ? ((ShadowWritableNativeMap) Shadow.extract(nativeMap)).map : (JavaOnlyMap) nativeMap;
  }

  @Implementation protected void putBoolean(String key, boolean value) { map.putBoolean(key, value); }
  @Implementation protected void putDouble(String key, double value) { map.putDouble(key, value); }
  @Implementation protected void putInt(String key, int value) { map.putInt(key, value); }
  @Implementation protected void putLong(String key, long value) { map.putLong(key, value); }
  @Implementation protected void putNull(String key) { map.putNull(key); }
  @Implementation protected void putString(String key, String value) { map.putString(key, value); }

  @Implementation
  protected void putMap(String key, ReadableMap value) {
    map.putMap(key, value instanceof WritableNativeMap ? of(value) : value);
  }

  @Implementation
  protected void putArray(String key, ReadableArray value) {
    map.putArray(key, value instanceof WritableNativeArray ? ShadowWritableNativeArray.of(value) : value);
  }
}
