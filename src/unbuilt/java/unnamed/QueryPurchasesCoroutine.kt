/*
 * Queries purchases for one product type: Subs maps to SUBS and every other type to INAPP. A
 * missing client throws the notReady error.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import dev.hyo.openiap.ProductType

internal suspend fun OpenIapModule.queryPurchases(type: ProductType): Any? {
    val client = this.billingClient ?: throw IapErrors.notReady.exception
    val billingType =
        if (type == ProductType.Subs) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    return PurchaseQueries.query(client, helper, billingType, false)
}
