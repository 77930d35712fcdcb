/*
 * Carries the product identifiers and purchase token of a pending purchase, created from native
 * code through fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Pending purchase update
 */
@DoNotStrip
@Keep
data class PendingPurchaseUpdateAndroid(
  /**
   * Products that were part of this pending transaction
   */
  val products: Array<String>,
  val purchaseToken: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PendingPurchaseUpdateAndroid) return false
    // Arrays are compared element by element, so separate arrays holding the same strings in the
    // same order count as equal.
    return Objects.deepEquals(products, other.products) &&
      Objects.deepEquals(purchaseToken, other.purchaseToken)
  }

  override fun hashCode(): Int {
    // Hashes the array contents, keeping hashCode consistent with the content-based equals.
    return arrayOf<Any?>(products, purchaseToken).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct the instance
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(products: Array<String>, purchaseToken: String): PendingPurchaseUpdateAndroid {
      return PendingPurchaseUpdateAndroid(products, purchaseToken)
    }
  }
}
