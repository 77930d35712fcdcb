/*
 * Scans Throwable's public methods once, at class load, for an addSuppressed overload whose single
 * parameter is exactly Throwable. It stores that method, or null if none matches.
 */
package unnamed;

import java.lang.reflect.Method;

/** Reflective lookups of {@link Throwable} methods. */
public abstract class ThrowableMethods {

    /** {@code Throwable.addSuppressed(Throwable)} found by reflection, or null if absent. */
    public static final Method addSuppressedMethod;

  static {
    Object obj;
    Method[] methods = Throwable.class.getMethods();
    int length = methods.length;
    int i2 = 0;
    while (true) {
      // Reset on each pass, so the loop leaves null when it runs past the last method without a
      // match.
      obj = null;
      if (i2 >= length) {
        break;
      }
      Method method = methods[i2];
      if (kotlin.jvm.internal.Intrinsics.areEqual(method.getName(), "addSuppressed")) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        // obj becomes a parameter type only for one-argument overloads; any other parameter count
        // leaves it null, so the check below fails.
        if (parameterTypes.length == 1) {
          obj = parameterTypes[0];
        }
        // The method is kept only when the sole parameter type equals Throwable.class.
        if (kotlin.jvm.internal.Intrinsics.areEqual(obj, Throwable.class)) {
          obj = method;
          break;
        }
      }
      i2++;
    }
    addSuppressedMethod = (Method) obj;
    int length2 = methods.length;
    for (int i3 = 0; i3 < length2; i3++) {
      if (kotlin.jvm.internal.Intrinsics.areEqual(methods[i3].getName(), "getSuppressed")) {
        break;
      }
    }
  }
}
