/*
 * Extracts the first Google sku from either a purchase or a subscription request.
 */
package dev.hyo.openiap.store

import dev.hyo.openiap.RequestPurchaseProps

internal object OpenIapStorePurchaseRequestResolver {
    fun sku(props: RequestPurchaseProps): String? {
        // Null when the Google options or the sku list are missing, or the list is empty.
        return when (val request = props.request) {
            is RequestPurchaseProps.Request.Purchase -> request.value.google?.skus?.firstOrNull()
            is RequestPurchaseProps.Request.Subscription -> request.value.google?.skus?.firstOrNull()
        }
    }
}
