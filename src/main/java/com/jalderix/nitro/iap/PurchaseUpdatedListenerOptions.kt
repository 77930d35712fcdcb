package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Options for purchaseUpdatedListener (shared across platforms).
 * Use this to configure listener behavior per platform.
 */
@DoNotStrip
@Keep
data class PurchaseUpdatedListenerOptions(
  /**
   * (Only available on iOS)
   * If true, automatically dedupes finished listener event for the same transaction.
   */
  val dedupeTransactionIOS: Variant_NullType_Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseUpdatedListenerOptions) return false
    return Objects.deepEquals(dedupeTransactionIOS, other.dedupeTransactionIOS)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(dedupeTransactionIOS).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct the instance
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(dedupeTransactionIOS: Variant_NullType_Boolean?): PurchaseUpdatedListenerOptions {
      return PurchaseUpdatedListenerOptions(dedupeTransactionIOS)
    }
  }
}
