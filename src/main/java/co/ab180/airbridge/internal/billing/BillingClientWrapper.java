/*
 * Drives the Google Play BillingClient purely through reflection, so no class of that library is
 * referenced directly and its absence surfaces at run time as ReflectionException. Calls chain as
 * createBuilder, then builder setters such as setListener and enablePendingPurchases, then build,
 * whose wrapper exposes startConnection, isReady and endConnection on the built client. Listener
 * interfaces are loaded by name and backed by dynamic proxies that forward each call to the given
 * handler. PendingPurchasesParamsWrapper builds the parameter object that the one-argument
 * enablePendingPurchases overload takes.
 */
package co.ab180.airbridge.internal.billing;

import android.content.Context;

import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionException;
import co.ab180.airbridge.core.thirdparty.common.reflection.ReflectionObject;
import co.ab180.airbridge.internal.thirdparty.billing.BillingClientStateListener;
import co.ab180.airbridge.internal.thirdparty.billing.PurchasesUpdatedListener;

import java.lang.reflect.Proxy;

/**
 * A reflection for {@link com.android.billingclient.api.BillingClient} for Google Play purchases
 */
public class BillingClientWrapper extends ReflectionObject {
    /**
     * Fully qualified name that the reflective lookups resolve; the builder's class name is
     * derived from it by appending $Builder, the JVM name of a nested class.
     */
    private static final String BILLING_CLIENT_CLASS = "com.android.billingclient.api.BillingClient";
    private static final String NEW_BUILDER_METHOD = "newBuilder";
    private static final String START_CONNECTION_METHOD = "startConnection";
    private static final String IS_READY_METHOD = "isReady";
    private static final String END_CONNECTION_METHOD = "endConnection";

    private BillingClientWrapper(Object client) throws ReflectionException {
        super(BILLING_CLIENT_CLASS, client);
    }

    /**
     * Creates a billing client builder
     *
     * @param context used to find the Play Store
     * @return a builder that can build the billing client
     * @throws ReflectionException any reflection error occurred
     */
    public static BillingClientBuilder createBuilder(Context context) throws ReflectionException {
        // Passes the class name, the static method name, the parameter types and the arguments;
        // the single Context type selects the newBuilder(Context) overload, and the returned
        // builder object is wrapped so its methods can also be called by name.
        Object billingClient = callStaticWithArgs(BILLING_CLIENT_CLASS, NEW_BUILDER_METHOD,
                new Class[]{Context.class},
                new Object[]{context});
        return new BillingClientBuilder(billingClient);
    }

    /**
     * Closes the connection and releases all held resources such as service connections.
     * Call this method once you're done with the billing client.
     *
     * @throws ReflectionException any reflection error occurred
     */
    public void endConnection() throws ReflectionException {
        invokeMethod(BillingClientWrapper.END_CONNECTION_METHOD);
    }

    /**
     * Starts up BillingClient setup process asynchronously. The given listener is notified
     * when the setup process is complete.
     *
     * @param listener to be notified when the setup process is complete
     * @throws ReflectionException any reflection error occurred
     */
    public void startConnection(final BillingClientStateListener listener) throws ReflectionException {
        try {
            Object[] args = new Object[1];
            // Loading the interface by name means a missing billing library gives
            // ClassNotFoundException, which is rewrapped below as ReflectionException.
            Class listenerClass = Class.forName("com.android.billingclient.api.BillingClientStateListener");
            // The proxy implements the library's interface and routes each of its method calls to
            // the listener's invoke, so the library can call back into a handler that never names
            // its types.
            args[0] = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, listener);
            // The proxy's runtime class is a generated class, so the interface type is named
            // explicitly to find startConnection with the right parameter.
            invokeMethodWithArgs(START_CONNECTION_METHOD,
                    new Class[]{listenerClass},
                    args);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Checks whether the billing client is ready
     *
     * @throws ReflectionException any reflection error occurred
     */
    public boolean isReady() throws ReflectionException {
        return (boolean) invokeMethod(BillingClientWrapper.IS_READY_METHOD);
    }

    /**
     * Result code values used with {@link BillingClientWrapper}
     */
    public interface ResultCode {
        /**
         * Each constant's name spells out its own value, covering -3 through 8 and then 12; 9 to
         * 11 have no constant.
         */
        int RESULT_NEGATIVE_THREE = -3;
        int RESULT_NEGATIVE_TWO = -2;
        int RESULT_NEGATIVE_ONE = -1;
        int RESULT_ZERO = 0;
        int RESULT_ONE = 1;
        int RESULT_TWO = 2;
        int RESULT_THREE = 3;
        int RESULT_FOUR = 4;
        int RESULT_FIVE = 5;
        int RESULT_SIX = 6;
        int RESULT_SEVEN = 7;
        int RESULT_EIGHT = 8;
        int RESULT_TWELVE = 12;
    }

    /**
     * A builder that builds {@link BillingClientWrapper}
     */
    public static class BillingClientBuilder extends ReflectionObject {
        private static final String CLASS_NAME = BILLING_CLIENT_CLASS + "$Builder";
        private static final String SET_LISTENER_METHOD = "setListener";
        private static final String ENABLE_PENDING_PURCHASES_METHOD = "enablePendingPurchases";
        private static final String BUILD_METHOD = "build";

        private BillingClientBuilder(Object builder) throws ReflectionException {
            super(CLASS_NAME, builder);
        }

        /**
         * Returns this so calls chain; as in startConnection, the listener is wrapped in a proxy
         * of the library's PurchasesUpdatedListener interface loaded by name.
         */
        public BillingClientBuilder setListener(final PurchasesUpdatedListener listener) throws ReflectionException {
            try {
                Object[] args = new Object[1];
                Class listenerClass = Class.forName("com.android.billingclient.api.PurchasesUpdatedListener");
                args[0] = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, listener);
                invokeMethodWithArgs(SET_LISTENER_METHOD,
                        new Class[]{listenerClass},
                        args);
                return this;
            } catch (ClassNotFoundException e) {
                throw new ReflectionException(e);
            }
        }

        public BillingClientWrapper build() throws ReflectionException {
            return new BillingClientWrapper(invokeMethod(BUILD_METHOD));
        }

        /**
         * Tries the no-argument enablePendingPurchases first; a ReflectionException from that
         * call, or the one thrown here for a null result, lands in the catch below, which calls
         * the overload taking PendingPurchasesParams instead. A non-null result from the first
         * call returns at once without the fallback.
         */
        public BillingClientBuilder enablePendingPurchases() throws ReflectionException {
            try {
                // invokeMethod reports a missing method and gives null: newer libraries take params.
                if (invokeMethod(ENABLE_PENDING_PURCHASES_METHOD) == null) throw new ReflectionException("no enablePendingPurchases()");
                return this;
            } catch (ReflectionException e) {
                try {
                    // A ReflectionException from building these params or from the call is not
                    // caught here and reaches the caller, so when both attempts fail the second
                    // error is the one reported.
                    Object[] args = {PendingPurchasesParamsWrapper.createBuilder()
                            .enablePrepaidPlans()
                            .enableOneTimeProducts()
                            .build()};
                    // The parameter class is loaded by name to select the one-argument overload;
                    // if it is absent, the ClassNotFoundException is rewrapped below.
                    invokeMethodWithArgs(ENABLE_PENDING_PURCHASES_METHOD,
                            new Class[]{Class.forName("com.android.billingclient.api.PendingPurchasesParams")},
                            args);
                    return this;
                } catch (ClassNotFoundException notFound) {
                    throw new ReflectionException(notFound);
                }
            }
        }

    }

    /**
     * Wraps PendingPurchasesParams; in this file it is used only through its nested builder,
     * reached by the static newBuilder.
     */
    public static class PendingPurchasesParamsWrapper extends ReflectionObject {
        private static final String CLASS_NAME = "com.android.billingclient.api.PendingPurchasesParams";
        private static final String NEW_BUILDER_METHOD = "newBuilder";

        private PendingPurchasesParamsWrapper(Object pendingPurchasesParams) throws ReflectionException {
            super(CLASS_NAME, pendingPurchasesParams);
        }

        /**
         * Calls the no-argument static newBuilder of PendingPurchasesParams and wraps the returned
         * builder.
         */
        public static PendingPurchasesParamsBuilder createBuilder() throws ReflectionException {
            return new PendingPurchasesParamsWrapper.PendingPurchasesParamsBuilder(
                    PendingPurchasesParamsWrapper.callStatic(CLASS_NAME, NEW_BUILDER_METHOD));
        }

        public static class PendingPurchasesParamsBuilder extends ReflectionObject {
            private static final String CLASS_NAME = PendingPurchasesParamsWrapper.CLASS_NAME + "$Builder";
            private static final String ENABLE_PREPAID_PLANS_METHOD = "enablePrepaidPlans";
            private static final String ENABLE_ONE_TIME_PRODUCTS_METHOD = "enableOneTimeProducts";
            private static final String BUILD_METHOD = "build";

            private PendingPurchasesParamsBuilder(Object builder) throws ReflectionException {
                super(CLASS_NAME, builder);
            }

            /**
             * Returns the raw built object, not a wrapper, so it can be passed directly as a
             * reflective argument to enablePendingPurchases.
             */
            public Object build() throws ReflectionException {
                return this.invokeMethod(BUILD_METHOD);
            }

            public PendingPurchasesParamsBuilder enableOneTimeProducts() throws ReflectionException {
                this.invokeMethod(ENABLE_ONE_TIME_PRODUCTS_METHOD);
                return this;
            }

            public PendingPurchasesParamsBuilder enablePrepaidPlans() throws ReflectionException {
                this.invokeMethod(ENABLE_PREPAID_PLANS_METHOD);
                return this;
            }

        }
    }
}
