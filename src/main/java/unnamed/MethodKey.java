/*
 * Map key for a reflected method plus an index; equality and hash use only the index and the
 * method name, so overloads sharing a name and index count as the same key.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
  public final int index;
  public final Method method;

  public MethodKey(Method method, int index) {
    this.index = index;
    this.method = method;
    // Java access checks for the method are suppressed once, when the key is built.
    method.setAccessible(true);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (obj instanceof MethodKey) {
      MethodKey k = (MethodKey) obj;
      return index == k.index &&
        method.getName().equals(k.method.getName());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return (index * 31) + method.getName().hashCode();
  }
}
