/*
 * Starts a purchase flow. The billing client must exist and report ready, or the notReady error is
 * thrown. The handler is then passed to helper.execute, whose result is returned.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

internal suspend fun OpenIapModule.launchPurchase(
    params: PurchaseParams,
    activity: Activity,
    scope: CoroutineScope
): Any? {
    val client = this.billingClient ?: throw IapErrors.notReady.exception

    if (!client.isReady()) {
        throw IapErrors.notReady.exception
    }

    val purchaseUpdateHandler =
        PurchaseFlowHandler(
            params,
            this,
            client,
            activity,
            scope
        )

    return this.helper.execute(client, purchaseUpdateHandler)
}
