/*
 * Bundles an array of commerce items with eight optional descriptive and tax values and one
 * optional period into an immutable value. The equals and hashCode overrides compare and hash the
 * items array by content rather than by reference, so the two stay consistent for sets and maps. A
 * private static factory builds instances with the constructor's argument order.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Arrays
import java.util.Objects

/**
 * Information about advanced commerce item
 */
@DoNotStrip
@Keep
data class AdvancedCommerceInfoIOS(
  val description: Variant_NullType_String?,
  val displayName: Variant_NullType_String?,
  val estimatedTax: Variant_NullType_String?,
  val items: Array<AdvancedCommerceItemIOS>,
  val period: Variant_NullType_SubscriptionPeriodValueIOS?,
  val requestReferenceId: Variant_NullType_String?,
  val taxCode: Variant_NullType_String?,
  val taxExclusivePrice: Variant_NullType_String?,
  val taxRate: Variant_NullType_String?
) {
  // Compared deeply so that the items array is compared by content
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The data class is final, so this check accepts only exact AdvancedCommerceInfoIOS instances,
    // and each field is compared in turn.
    if (other !is AdvancedCommerceInfoIOS) return false
    return Objects.deepEquals(description, other.description) &&
      Objects.deepEquals(displayName, other.displayName) &&
      Objects.deepEquals(estimatedTax, other.estimatedTax) &&
      Objects.deepEquals(items, other.items) &&
      Objects.deepEquals(period, other.period) &&
      Objects.deepEquals(requestReferenceId, other.requestReferenceId) &&
      Objects.deepEquals(taxCode, other.taxCode) &&
      Objects.deepEquals(taxExclusivePrice, other.taxExclusivePrice) &&
      Objects.deepEquals(taxRate, other.taxRate)
  }

  override fun hashCode(): Int {
    // Hashes all nine fields together, so two instances with separate but equal-content items
    // arrays get the same hash, matching equals; a null field contributes zero.
    return Arrays.deepHashCode(arrayOf(description, displayName, estimatedTax, items, period, requestReferenceId, taxCode, taxExclusivePrice, taxRate))
  }

  companion object {
    /**
     * These annotations keep this private static method from being removed or renamed during code
     * shrinking, so it stays reachable by name.
     */
    @Keep
    @DoNotStrip
    @JvmStatic
    private fun fromCpp(description: Variant_NullType_String?, displayName: Variant_NullType_String?, estimatedTax: Variant_NullType_String?, items: Array<AdvancedCommerceItemIOS>, period: Variant_NullType_SubscriptionPeriodValueIOS?, requestReferenceId: Variant_NullType_String?, taxCode: Variant_NullType_String?, taxExclusivePrice: Variant_NullType_String?, taxRate: Variant_NullType_String?): AdvancedCommerceInfoIOS {
      return AdvancedCommerceInfoIOS(description, displayName, estimatedTax, items, period, requestReferenceId, taxCode, taxExclusivePrice, taxRate)
    }
  }
}
