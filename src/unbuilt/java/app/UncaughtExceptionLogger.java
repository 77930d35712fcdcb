/*
 * Coroutine context element, registered under the given key, that receives uncaught coroutine
 * exceptions. It logs each one in the error category under the coroutine log tag, with the
 * throwable attached, and does not rethrow.
 */
package app;

import unnamed.ContextElement;
import unnamed.ContextKey;
import unnamed.CoroutineLogTag;
import unnamed.CoroutineScopeHolder;
import unnamed.ErrorCategory;
import unnamed.ErrorListener;
import unnamed.SdkLogger;

public final class UncaughtExceptionLogger extends ContextElement implements ErrorListener {
    public UncaughtExceptionLogger(ContextKey contextKey) {
        super(contextKey);
    }

    @Override
    public final void handleException(CoroutineScopeHolder coroutineScopeHolder, Throwable th) {
        CoroutineLogTag logTag = CoroutineLogTag.instance;
        ChildJobExceptionMessage supplier = new ChildJobExceptionMessage(th);
        SdkLogger.log(logTag, ErrorCategory.E, th, false, supplier, 4);
    }
}
