/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): what is put into a native map is kept in one of React Native's Java-only maps
 * (ShadowReadableNativeMap) instead of the JNI runtime.
 */
package stubs.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WritableNativeMap.class)
public class ShadowWritableNativeMap extends ShadowReadableNativeMap {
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
  public void putNull(String key) {
    values.putNull(key);
  }

  @Implementation
  public void putString(String key, String value) {
    values.putString(key, value);
  }

  @Implementation
  public void putMap(String key, ReadableMap value) {
    values.putMap(key, value);
  }

  @Implementation
  public void putArray(String key, ReadableArray value) {
    values.putArray(key, value);
  }
}
