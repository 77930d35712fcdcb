/*
 * Acts as the invocation handler of a dynamic proxy that stands in for the billing-choice-info
 * listener. Object methods are answered by proxy identity. Any other call is read as the listener
 * callback, with a BillingResult first and the info second, and the outcome goes to the
 * ResultCallback.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.OpenIapErrorExtensionsKt;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Answers the billing-choice-info listener: the info on success, else the matching error. */
public final class ChoiceInfoHandler implements InvocationHandler {
    private final ResultCallback callback;

    public ChoiceInfoHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Proxies route equals, hashCode and toString through invoke too; without this branch they
        // would be read as billing callbacks, and toString, which has no arguments, would fail on
        // args[0].
        if (method.getDeclaringClass() == Object.class) {
            return objectMethod(proxy, method, args);
        }
        BillingResult result = (BillingResult) args[0];
        // Code 0 is Play billing's OK. Any other code, such as 1, becomes an OpenIapError built
        // from that code and the debug message.
        if (result.getResponseCode() != 0) {
            callback.onError(OpenIapErrorExtensionsKt.fromBillingResponseCode(OpenIapError.Companion, result.getResponseCode(), result.getDebugMessage()));
        } else {
            callback.onSuccess(args[1]);
        }
        return null;
    }

    /** equals, hashCode and toString of a listener proxy. */
    static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // A proxy equals only itself.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return proxy.getClass().getName();
        }
    }
}
