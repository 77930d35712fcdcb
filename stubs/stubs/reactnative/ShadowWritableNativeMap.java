/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): what is put into a native map is kept in one of React Native's Java-only maps
 * (ShadowReadableNativeMap) instead of the JNI runtime, with nested native maps and arrays as
 * Java-only ones.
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
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {
  /** The entries of a native map, or the map itself when it is a Java-only one. */
  public static JavaOnlyMap of(ReadableMap nativeMap) {
    return nativeMap instanceof WritableNativeMap
        ? ((ShadowWritableNativeMap) Shadow.extract(nativeMap)).values : (JavaOnlyMap) nativeMap;
  }

  @Implementation
  public void putBoolean(String key, boolean value) {
    values.putBoolean(key, value);
  }

  @Implementation
  public void putDouble(String key, double value) {
    values.putDouble(key, value);
  }

  @Implementation
  public void putInt(String key, int value) {
    values.putInt(key, value);
  }

  @Implementation
  public void putLong(String key, long value) {
    values.putLong(key, value);
  }

  @Implementation
  public void putNull(String key) {
    values.putNull(key);
  }

  @Implementation
  public void putString(String key, String value) {
    values.putString(key, value);
  }

  @Implementation
  public void putMap(String key, ReadableMap value) {
    values.putMap(key, value instanceof WritableNativeMap ? of(value) : value);
  }

  @Implementation
  public void putArray(String key, ReadableArray value) {
    values.putArray(key, value instanceof WritableNativeArray ? ShadowWritableNativeArray.of(value) : value);
  }
}
