/*
 * Suspend lambda that runs a given action once. If the action throws an Exception, it logs the
 * failure against the captured scope using the given message, then passes the exception to the
 * failure callback. The lambda always completes with Unit, whether or not the action fails.
 * Calling invoke first builds a fresh instance through create, carrying over the action, callback
 * and message and storing the scope, then runs invokeSuspend on it.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ErrorCategory;
import unnamed.FailureMessage;
import unnamed.SdkLogger;
import unnamed.jv8;
import unnamed.m01;
import unnamed.oq6;
import unnamed.qy0;
import unnamed.xo2;

public final class FailureLoggingSuspend extends oq6 implements Function2 {
    public Object scope;
    public final xo2 action;
    public final String message$delegate;
    public final FailureCallback onFailure;

    public FailureLoggingSuspend(xo2 block, FailureCallback failureCallback, String str, qy0 continuation) {
        super(2, continuation);
        action = block;
        onFailure = failureCallback;
        message$delegate = str;
    }

    /**
     * Prefixes the action description, so "sync" becomes "Failed to sync".
     */
    public static final String invokeSuspend$lambda$0(String str) {
        return MessageFormat.concat("Failed to ", str);
    }

    @Override
    public final qy0 create(Object obj, qy0 continuation) {
        FailureLoggingSuspend created = new FailureLoggingSuspend(action, onFailure, message$delegate, continuation);
        // The scope is stored so that invokeSuspend can log against it.
        created.scope = obj;
        return created;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FailureLoggingSuspend) create(obj, (qy0) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m01 coroutineScope = (m01) scope;

        jv8.M(obj);

        try {
            action.invoke();
        } catch (Exception e) {
            SdkLogger.log(coroutineScope, ErrorCategory.E, e, false, new FailureMessage(message$delegate, 1), 4);
            // The callback runs after logging, so the failure is recorded even if the callback
            // throws.
            onFailure.handle(e);
        }
        return Unit.INSTANCE;
    }
}
