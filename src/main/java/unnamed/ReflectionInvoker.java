/*
 * Single-method action that may fail with the checked reflection exceptions IllegalAccessException
 * or InvocationTargetException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ReflectionInvoker {
	Object invoke() throws IllegalAccessException, InvocationTargetException;
}
