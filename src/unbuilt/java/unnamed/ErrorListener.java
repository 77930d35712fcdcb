/*
 * ErrorHandler that receives a throwable together with its scope holder and may throw reflection
 * exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ErrorListener extends ErrorHandler {
    void handleException(CoroutineScopeHolder scopeHolder, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
}
