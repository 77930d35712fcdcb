/*
 * Stand-in for React Native's native part on the JVM (a Robolectric shadow that the tests and the
 * start load): a native array keeps its items in one of React Native's own Java-only arrays.
 */
package stubs.reactnative;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(WritableNativeArray.class)
public class ShadowWritableNativeArray {
  /** The items, with nested native maps and arrays as Java-only ones. */
  public final JavaOnlyArray array = new JavaOnlyArray();

  public static JavaOnlyArray of(ReadableArray nativeArray) {
    return nativeArray instanceof WritableNativeArray
        ? ((ShadowWritableNativeArray) Shadow.extract(nativeArray)).array : (JavaOnlyArray) nativeArray;
  }

  @Implementation protected void pushNull() { array.pushNull(); }
  @Implementation protected void pushBoolean(boolean value) { array.pushBoolean(value); }
  @Implementation protected void pushDouble(double value) { array.pushDouble(value); }
  @Implementation protected void pushInt(int value) { array.pushInt(value); }
  @Implementation protected void pushLong(long value) { array.pushLong(value); }
  @Implementation protected void pushString(String value) { array.pushString(value); }

  @Implementation
  protected void pushArray(ReadableArray value) {
    array.pushArray(value instanceof WritableNativeArray ? of(value) : value);
  }

  @Implementation
  protected void pushMap(ReadableMap value) {
    array.pushMap(value instanceof WritableNativeMap ? ShadowWritableNativeMap.of(value) : value);
  }
}
