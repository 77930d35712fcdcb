/*
 * Bridges Play Billing listener callbacks into a CallbackHandler, turning each billing response
 * into either a resumed value or a resumed error. The type chosen at construction decides how
 * acknowledge and consume results are reported: type 0 turns an acknowledge result into a Boolean,
 * type 1 does the same for a consume result, and any other value hands the raw BillingResult on.
 * The billing config callback ignores type and yields a trimmed storefront country code.
 */
package unnamed;

import dev.hyo.openiap.OpenIapLog;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import dev.hyo.openiap.OpenIapError;
import dev.hyo.openiap.OpenIapErrorExtensionsKt;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.text.StringsKt;

public final class BillingCallbackAdapter implements AcknowledgePurchaseResponseListener, ConsumeResponseListener, BillingConfigResponseListener {
    /**
     * Selects the reporting mode. The acknowledge branch tests for 0 and the consume branch tests
     * for 1, so an adapter built for one of them reports the raw BillingResult from the other.
     */
    public final int type;
    public final CallbackHandler callback;

    public BillingCallbackAdapter(CallbackHandler callbackHandler, int i) {
        this.type = i;
        this.callback = callbackHandler;
    }

    @Override // com.android.billingclient.api.AcknowledgePurchaseResponseListener
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (this.type) {
            case 0:
                // Response code 0 is OK in the Billing library. Any other code is logged with its
                // debug message and reported as false, not as an error.
                if (billingResult.getResponseCode() != 0) {
                    AtomicBoolean atomicBoolean = AppLogger.enabled;
                    AppLogger.log(OpenIapLog.Level.Warn, "Failed to acknowledge purchase: " + billingResult.getDebugMessage(), null, "OpenIapModule");
                    CallbackHandler.resume(this.callback, Boolean.FALSE);
                    return;
                }
                CallbackHandler.resume(this.callback, Boolean.TRUE);
                return;
            default:
                CallbackHandler.resume(this.callback, billingResult);
                return;
        }
    }

    @Override // com.android.billingclient.api.ConsumeResponseListener
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        switch (this.type) {
            case 1:
                if (billingResult.getResponseCode() != 0) {
                    AtomicBoolean atomicBoolean = AppLogger.enabled;
                    AppLogger.log(OpenIapLog.Level.Warn, "Failed to consume purchase: " + billingResult.getDebugMessage(), null, "OpenIapModule");
                    CallbackHandler.resume(this.callback, Boolean.FALSE);
                    return;
                }
                CallbackHandler.resume(this.callback, Boolean.TRUE);
                return;
            default:
                CallbackHandler.resume(this.callback, billingResult);
                return;
        }
    }

    @Override // com.android.billingclient.api.BillingConfigResponseListener
    public final void onBillingConfigResponse(BillingResult billingResult, final BillingConfig billingConfig) {
        // A failed config request resumes with an OpenIapError mapped from the response code and
        // debug message, so the caller never receives a null country.
        if (billingResult.getResponseCode() != 0) {
            CallbackHandler.resumeWithError(this.callback, OpenIapErrorExtensionsKt.fromBillingResponseCode(OpenIapError.Companion, billingResult.getResponseCode(), billingResult.getDebugMessage()));
            return;
        }
        String str = null;
        try {
            String countryCode = billingConfig != null ? billingConfig.getCountryCode() : null;
            if (countryCode != null) {
                // Surrounding whitespace is dropped and a blank result counts as missing: " US "
                // resumes with "US", while "   " or a null config falls through to NoCountryCode.
                String trimmed = StringsKt.trim(countryCode).toString();
                if (trimmed.length() > 0) {
                    str = trimmed;
                }
            }
            if (str != null) {
                CallbackHandler.resume(this.callback, str);
                return;
            }
            // The exception is caught just below, so a missing country code reaches the caller
            // through resumeWithError instead of escaping the listener.
            throw new StoreException.NoCountryCode("Store returned no authoritative storefront country code");
        } catch (StoreException e) {
            CallbackHandler.resumeWithError(this.callback, e);
        }
    }
}
