/*
 * Adapts the Play Billing purchases-updated callback, which arrives through a reflective proxy, to
 * onPurchasesUpdated with wrapped result and purchase objects.
 */
package co.ab180.airbridge.internal.thirdparty.billing;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class PurchasesUpdatedListener extends ReflectionListener {
    static final String className = "com.android.billingclient.api.PurchasesUpdatedListener";

    public abstract void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list);

    /**
     * Any proxied call is treated as the purchases update, with the raw result in args[0] and the
     * purchase list in args[1].
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            Object rawBillingResult = args[0];
            BillingResult billingResult = (rawBillingResult != null) ? new BillingResult(rawBillingResult) : null;
            List<Purchase> purchases = null;

            // purchases stays null when the second argument is missing or is not a List. A List
            // yields an ArrayList with null entries skipped, so [p1, null, p2] gives two Purchase
            // wrappers and an empty list gives an empty one.
            if (args.length > 1) {
                Object value = args[1];
                if (value instanceof List) {
                    List<Object> list = (List<Object>) value;
                    purchases = new ArrayList<>();
                    for (Object o : list) {
                        if (o != null)
                            purchases.add(new Purchase(o));
                    }
                }
            }

            // A null raw result drops the whole update, purchases included.
            if (billingResult != null) {
                onPurchasesUpdated(billingResult, purchases);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
