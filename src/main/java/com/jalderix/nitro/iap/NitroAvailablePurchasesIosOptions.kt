/*
 * Holds the two iOS flags of getAvailablePurchases, each an optional Boolean variant. On Android,
 * HybridRnIap copies each variant's Boolean side into PurchaseOptions, where null or NullType
 * gives null. Equality and hashing follow both fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * iOS options of getAvailablePurchases
 */
@DoNotStrip
@Keep
data class NitroAvailablePurchasesIosOptions(
  val alsoPublishToEventListener: Variant_NullType_Boolean?,
  val onlyIncludeActiveItems: Variant_NullType_Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroAvailablePurchasesIosOptions) return false
    // The variants are compared with their own equals, so two options objects are equal only when
    // both pairs of variants are.
    return Objects.deepEquals(alsoPublishToEventListener, other.alsoPublishToEventListener) &&
      Objects.deepEquals(onlyIncludeActiveItems, other.onlyIncludeActiveItems)
  }

  override fun hashCode(): Int {
    // contentDeepHashCode over the same two fields stays consistent with equals.
    return arrayOf<Any?>(alsoPublishToEventListener, onlyIncludeActiveItems).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      alsoPublishToEventListener: Variant_NullType_Boolean?,
      onlyIncludeActiveItems: Variant_NullType_Boolean?
    ): NitroAvailablePurchasesIosOptions {
      return NitroAvailablePurchasesIosOptions(alsoPublishToEventListener, onlyIncludeActiveItems)
    }
  }
}
