/*
 * Runs one of two Google Play Billing requests through reflection, chosen by the constructor: kind
 * 0 asks for billing program reporting details and kind 1 asks for billing choice info. invoke
 * receives the ResultCallback, builds the params object step by step through its builder, and
 * passes it to the async client method together with a dynamic proxy listener. The proxy handler
 * later delivers the result to the callback. Because every library call is looked up by name, a
 * missing class or method surfaces at run time and becomes OpenIapError.FeatureNotSupported. Kind
 * 0 throws its errors, while kind 1 passes them to callback.onError and returns normally.
 */
package unnamed;

import dev.hyo.openiap.OpenIapLog;

import com.android.billingclient.api.BillingChoiceInfoResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingProgramReportingDetailsListener;
import com.android.billingclient.api.BillingProgramReportingDetailsParams;
import com.android.billingclient.api.GetBillingChoiceInfoParams;

import dev.hyo.openiap.OpenIapError;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BillingChoiceTask implements Function1
{
    /**
     * 0 selects the reporting-details branch and 1 selects the choice-info branch; invoke treats
     * any non-zero value as choice info.
     */
    public final int taskKind;
    public final int billingProgram;
    /**
     * Holds the Integer developer billing type for kind 0 or the BillingModule for kind 1; invoke
     * casts it by taskKind, so the pairing set by the constructors must hold.
     */
    public final Object primaryArgument;
    /**
     * Holds the DetailsCallback for kind 0 or the BillingChoiceRequest for kind 1.
     */
    public final Object secondaryArgument;
    public final BillingClient billingClient;
    
    /**
     * Builds a choice-info task (kind 1); request supplies the image layout and the optional user
     * locale.
     */
    public BillingChoiceTask(final int billingProgram, final BillingModule module, final BillingChoiceRequest request, final BillingClient billingClient) {
        this.taskKind = 1;
        this.billingProgram = billingProgram;
        this.primaryArgument = module;
        this.secondaryArgument = request;
        this.billingClient = billingClient;
    }
    
    /**
     * Builds a reporting-details task (kind 0); a null developerBillingType means the setter is
     * never called.
     */
    public BillingChoiceTask(final int billingProgram, final Integer developerBillingType, final BillingClient billingClient, final DetailsCallback detailsCallback) {
        this.taskKind = 0;
        this.billingProgram = billingProgram;
        this.primaryArgument = developerBillingType;
        this.billingClient = billingClient;
        this.secondaryArgument = detailsCallback;
    }
    
    @Override
    public final Object invoke(final Object o) {
        try {
            final int taskKind = this.taskKind;
            final Class<Integer> intType = int.class;
            final BillingClient client = this.billingClient;
            final Object secondary = this.secondaryArgument;
            final Object primary = this.primaryArgument;
            final int billingProgram = this.billingProgram;
            final OpenIapLog.Level level = OpenIapLog.Level.Error;
            switch (taskKind) {
                case 0: {
                    final Integer developerBillingType = (Integer) primary;
                    final DetailsCallback detailsCallback = (DetailsCallback) secondary;
                    final ResultCallback callback = (ResultCallback) o;
                    try {
                        // keeps the ClassNotFoundException handler legal for the compiler
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        // Every call the billing library makes on this listener goes to
                        // ReportingDetailsHandler, which holds both callbacks.
                        final Object listener = Proxy.newProxyInstance(BillingProgramReportingDetailsListener.class
                                .getClassLoader(), new Class[]{BillingProgramReportingDetailsListener.class},
                                new ReportingDetailsHandler(callback, detailsCallback, 1));
                        // newBuilder is static, so it is invoked with a null receiver.
                        final Object builder = BillingProgramReportingDetailsParams.class.getMethod("newBuilder", null)
                                .invoke(null, null);
                        final Class[] programParams = {intType};
                        BillingProgramReportingDetailsParams.Builder.class.getMethod("setBillingProgram", programParams)
                                .invoke(builder, billingProgram);
                        // With null the setter is never looked up, so a library without
                        // setDeveloperBillingType still serves requests that do not set a type.
                        if (developerBillingType != null) {
                            final Object[] typeArgs = new Object[1];
                            final int intValue = developerBillingType.intValue();
                            try {
                                final Class[] typeParams = {intType};
                                final Method method = BillingProgramReportingDetailsParams.Builder.class
                                        .getMethod("setDeveloperBillingType", typeParams);
                                typeArgs[0] = intValue;
                                method.invoke(builder, typeArgs);
                            }
                            catch (final NoSuchMethodException ex) {
                                // This throws from the inner catch, so the outer OpenIapError
                                // handler passes it on unchanged and does not replace it with the
                                // reporting-details message.
                                AppLogger.log(level, "setDeveloperBillingType not found. Requires Billing Library 9.1.0+", ex,
                                        "OpenIapModule");
                                throw new OpenIapError.FeatureNotSupported();
                            }
                        }
                        final Object[] asyncArgs = {BillingProgramReportingDetailsParams.Builder.class.getMethod("build", null)
                                .invoke(builder, null), listener};
                        // The method is looked up on the client's runtime class; a
                        // NoSuchMethodException here or at any lookup above, except the developer
                        // type setter, reaches the handler below.
                        client.getClass()
                                .getMethod("createBillingProgramReportingDetailsAsync",
                                BillingProgramReportingDetailsParams.class,
                                BillingProgramReportingDetailsListener.class).invoke(client, asyncArgs);
                    }
                    catch (final NoSuchMethodException ex) {
                        AppLogger.log(level,
                                "createBillingProgramReportingDetailsAsync not found. Requires Billing Library 8.2.0+ (8.2.1+ for External Offer)",
                                ex, "OpenIapModule");
                        throw new OpenIapError.FeatureNotSupported("Billing program reporting details require Play Billing 8.2.0+ (8.2.1+ for External Offer)");
                    }
                    catch (final ClassNotFoundException ex) {
                        AppLogger.log(level,
                                "BillingProgramReportingDetailsParams not found. Requires Billing Library 8.2.0+ (8.2.1+ for External Offer)",
                                ex, "OpenIapModule");
                        throw new OpenIapError.FeatureNotSupported("Billing program reporting details require Play Billing 8.2.0+ (8.2.1+ for External Offer)");
                    }
                    catch (final OpenIapError error) {
                        // Rethrown as it is so the generic Exception handler below does not wrap
                        // it in a BillingError.
                        throw error;
                    }
                    catch (final Exception ex) {
                        // Exceptions thrown by the billing calls arrive wrapped by Method.invoke.
                        // An InvocationTargetException built from its target alone has a null
                        // message, so the error text becomes "InvocationTargetException".
                        AppLogger.log(level, "Failed to create billing program reporting details: " + ex.getMessage(), ex,
                                "OpenIapModule");
                        final String message = ex.getMessage();
                        throw new OpenIapError.BillingError(message == null ? ex.getClass().getSimpleName() : message);
                    }
                    // Reached only when no exception was thrown above.
                    return Unit.INSTANCE;
                }
                // Choice-info branch: failures are passed to callback.onError instead of thrown,
                // and invoke still returns Unit.
                default: {
                    final Object[] layoutArgs = new Object[1];
                    final BillingModule module = (BillingModule) primary;
                    final BillingChoiceRequest request = (BillingChoiceRequest) secondary;
                    final ResultCallback callback = (ResultCallback) o;
                    try {
                        // keeps the ClassNotFoundException handler legal for the compiler
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        final Object builder = GetBillingChoiceInfoParams.class.getMethod("newBuilder", null)
                                .invoke(null, null);
                        final Class[] programParams = {intType};
                        GetBillingChoiceInfoParams.Builder.class.getMethod("setBillingProgram", programParams)
                                .invoke(builder, billingProgram);
                        final Class[] layoutParams = {String.class};
                        final Method method = GetBillingChoiceInfoParams.Builder.class
                                .getMethod("setPlayBillingChoiceImageLayout", layoutParams);
                        // BillingModule.imageLayoutName turns request.imageLayout into the string
                        // the builder expects.
                        layoutArgs[0] = BillingModule.imageLayoutName(module, request.imageLayout);
                        method.invoke(builder, layoutArgs);
                        String locale = request.userLocale;
                        if (locale != null) {
                            // A blank locale is treated like null, so "  " skips setUserLocale and
                            // "de-DE" goes through Locale.forLanguageTag.
                            if (StringsKt.isBlank(locale)) {
                                locale = null;
                            }
                            if (locale != null) {
                                final Class[] localeParams = {Locale.class};
                                GetBillingChoiceInfoParams.Builder.class.getMethod("setUserLocale", localeParams)
                                        .invoke(builder, Locale.forLanguageTag(locale));
                            }
                        }
                        // The params are built and the ChoiceInfoHandler proxy is created in one
                        // array, ready for the async call.
                        final Object[] asyncArgs = {GetBillingChoiceInfoParams.Builder.class.getMethod("build", null)
                                .invoke(builder, null),
                                Proxy.newProxyInstance(BillingChoiceInfoResponseListener.class.getClassLoader(),
                                new Class[]{BillingChoiceInfoResponseListener.class}, new ChoiceInfoHandler(callback))};
                        client.getClass()
                                .getMethod("getBillingChoiceInfoAsync", GetBillingChoiceInfoParams.class,
                                BillingChoiceInfoResponseListener.class).invoke(client, asyncArgs);
                    }
                    catch (final NoSuchMethodException ex) {
                        AppLogger.log(level, "getBillingChoiceInfoAsync not found. Requires Billing Library 9.1.0+", ex,
                                "OpenIapModule");
                        // The callback receives FeatureNotSupported without a message, unlike the
                        // kind 0 path.
                        callback.onError(new OpenIapError.FeatureNotSupported());
                    }
                    catch (final ClassNotFoundException ex) {
                        AppLogger.log(level, "GetBillingChoiceInfoParams not found. Requires Billing Library 9.1.0+", ex,
                                "OpenIapModule");
                        callback.onError(new OpenIapError.FeatureNotSupported());
                    }
                    catch (final Exception ex) {
                        AppLogger.log(level, "Failed to get Billing Choice info: " + ex.getMessage(), ex, "OpenIapModule");
                        final String message = ex.getMessage();
                        callback.onError(new OpenIapError.BillingError(message == null ? ex.getClass().getSimpleName()
                                : message));
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        catch (final Throwable thrown) {
            // Passes any Throwable on unchanged, checked ones included; sneakyThrow always throws,
            // so the outer throw never runs.
            throw sneakyThrow(thrown);
        }
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to an erased type parameter lets a checked exception leave without being
        // declared.
        throw (T) thrown;
    }
}
