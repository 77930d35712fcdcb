/*
 * Wraps a Purchase object from the billing library and reads it by reflection: getOriginalJson and
 * getSignature each invoke the no-argument method of that name on the wrapped instance and cast
 * the result to String. The constructor is package-private, so only code in this package wraps
 * purchases.
 */
package co.ab180.airbridge.internal.billing;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionException;
import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionObject;

/**
 * A thin wrapper of purchase data by using reflection
 */
public class PurchaseWrapper extends ReflectionObject {
    private static final String CLASS_NAME = "com.android.billingclient.api.Purchase";
    private static final String GET_ORIGINAL_JSON_METHOD = "getOriginalJson";
    private static final String GET_SIGNATURE_METHOD = "getSignature";

    /*package*/ PurchaseWrapper(Object purchase) throws ReflectionException {
        super(CLASS_NAME, purchase);
    }

    public String getOriginalJson() throws ReflectionException {
        return (String) invokeMethod(GET_ORIGINAL_JSON_METHOD);
    }

    public String getSignature() throws ReflectionException {
        return (String) invokeMethod(GET_SIGNATURE_METHOD);
    }
}
