/*
 * Adapts the Play Billing client's state callbacks, which arrive through a reflective proxy, to
 * the abstract methods below and wraps the raw result in a BillingResult.
 */
package co.ab180.airbridge.internal.thirdparty.billing;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionListener;

import java.lang.reflect.Method;

public abstract class BillingClientStateListener extends ReflectionListener {
    static final String className = "com.android.billingclient.api.BillingClientStateListener";

    private static final String onBillingSetupFinishedMethodName = "onBillingSetupFinished";
    private static final String onBillingServiceDisconnectedMethodName = "onBillingServiceDisconnected";

    public abstract void onBillingSetupFinished(BillingResult billingResult);
    public abstract void onBillingServiceDisconnected();

    /**
     * Dispatches by method name, so any other proxied call falls through and returns null. A null
     * raw result means onBillingSetupFinished is never called. Exceptions, including those thrown
     * by the callbacks, are printed and swallowed.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            if (method.getName().equals(onBillingServiceDisconnectedMethodName)) {
                onBillingServiceDisconnected();
            }
            if (method.getName().equals(onBillingSetupFinishedMethodName)) {
                Object rawBillingResult = args[0];
                BillingResult billingResult = (rawBillingResult != null) ? new BillingResult(rawBillingResult) : null;
                if (billingResult != null) {
                    onBillingSetupFinished(billingResult);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
