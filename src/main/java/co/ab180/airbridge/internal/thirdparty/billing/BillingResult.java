/*
 * Wraps a billing-library BillingResult object through reflection and reads its response code by
 * calling that method by name.
 */
package co.ab180.airbridge.internal.thirdparty.billing;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionObject;

public class BillingResult extends ReflectionObject {
    private static final String className = "com.android.billingclient.api.BillingResult";

    private static final String getResponseCodeMethodName = "getResponseCode";

    /**
     * Throws ReflectionException if rawBillingResult is not a billing-library BillingResult.
     */
    public BillingResult(Object rawBillingResult) {
        super(className, rawBillingResult);
    }

    public int getResponseCode() {
        // The reflected call returns an object, which the cast unboxes to int.
        return (int)invokeMethod(getResponseCodeMethodName);
    }
}
