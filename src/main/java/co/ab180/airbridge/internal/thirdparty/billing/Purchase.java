/*
 * Wraps an existing Play Billing Purchase instance, checked against the class name at
 * construction, and reads its original JSON and signature reflectively; each getter yields null if
 * the call fails.
 */
package co.ab180.airbridge.internal.thirdparty.billing;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionObject;

public class Purchase extends ReflectionObject {
    private static final String className = "com.android.billingclient.api.Purchase";

    private static final String getOriginalJsonMethodName = "getOriginalJson";
    private static final String getSignatureMethodName = "getSignature";

    public Purchase(Object rawPurchase) {
        super(className, rawPurchase);
    }

    public String getOriginalJson() {
        return (String)invokeMethod(getOriginalJsonMethodName);
    }

    public String getSignature() {
        return (String)invokeMethod(getSignatureMethodName);
    }
}
