/*
 * An InvocationHandler that serves as a dynamic proxy for the billing library's reporting-details
 * listener. Calls to Object's own methods go to ChoiceInfoHandler.objectMethod. Every other call
 * is read as a listener callback whose first argument is the BillingResult.
 */
package unnamed;

import com.android.billingclient.api.BillingProgramReportingDetails;
import com.android.billingclient.api.BillingResult;
import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.OpenIapErrorExtensionsKt;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Answers the reporting-details listener: success goes through detailsCallback to callback, a
 * failed result becomes the matching error. detailsIndex is where the details stand among the
 * listener's arguments.
 */
public final class ReportingDetailsHandler implements InvocationHandler {
    private final ResultCallback callback;
    private final DetailsCallback detailsCallback;
    private final int detailsIndex;

    public ReportingDetailsHandler(ResultCallback callback, DetailsCallback detailsCallback, int detailsIndex) {
        this.callback = callback;
        this.detailsCallback = detailsCallback;
        this.detailsIndex = detailsIndex;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            return ChoiceInfoHandler.objectMethod(proxy, method, args);
        }
        BillingResult result = (BillingResult) args[0];
        // Response code 0 is BillingResponseCode.OK. Any other code goes to onError, converted
        // together with the debug message, and the details argument is never read.
        if (result.getResponseCode() != 0) {
            callback.onError(OpenIapErrorExtensionsKt.fromBillingResponseCode(OpenIapError.Companion, result.getResponseCode(), result.getDebugMessage()));
        } else {
            // The details are cast from the slot that detailsIndex names, so a wrong index fails
            // here with a ClassCastException or an ArrayIndexOutOfBoundsException.
            callback.onSuccess(detailsCallback.onDetails((BillingProgramReportingDetails) args[detailsIndex]));
        }
        // The answer travels through the callbacks; the proxied call itself returns null.
        return null;
    }
}
