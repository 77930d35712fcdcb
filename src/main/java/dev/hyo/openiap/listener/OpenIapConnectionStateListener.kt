/*
 * Callback contract for reacting when the billing service connection drops.
 */
package dev.hyo.openiap.listener

internal interface OpenIapConnectionStateListener {
    fun onBillingServiceDisconnected()
}
