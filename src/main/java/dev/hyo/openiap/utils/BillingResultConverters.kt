/*
 * Converts Play Billing results into the library's own result type, mapping the purchase-update
 * sub-response integer to an enum value.
 */
package dev.hyo.openiap.utils

import com.android.billingclient.api.BillingResult
import dev.hyo.openiap.BillingResultAndroid
import dev.hyo.openiap.SubResponseCodeAndroid

/**
 * Only codes 0, 1 and 2 map to enum values; any other integer yields null rather than failing.
 */
internal fun Int.toOpenIapSubResponseCode(): SubResponseCodeAndroid? {
    return when (this) {
        0 -> SubResponseCodeAndroid.NoApplicableSubResponseCode
        1 -> SubResponseCodeAndroid.PaymentDeclinedDueToInsufficientFunds
        2 -> SubResponseCodeAndroid.UserIneligible
        else -> null
    }
}

internal fun BillingResult.toOpenIapBillingResult(): BillingResultAndroid {
    return BillingResultAndroid(
        debugMessage = debugMessage,
        responseCode = responseCode,
        subResponseCode = onPurchasesUpdatedSubResponseCode.toOpenIapSubResponseCode(),
    )
}
