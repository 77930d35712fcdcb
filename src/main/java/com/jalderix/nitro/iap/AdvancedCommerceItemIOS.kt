/*
 * A data class of six fields whose equals and hashCode are redefined with deep comparison, field
 * by field. Its private static fromCpp factory is never called from within the class, and
 * DoNotStrip and Keep prevent the shrinker from removing or renaming it or the class.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * An item of an advanced commerce request (iOS)
 */
@DoNotStrip
@Keep
data class AdvancedCommerceItemIOS(
  val sku: String,
  val displayName: String,
  val description: String,
  val price: Double,
  val details: Variant_NullType_AdvancedCommerceItemDetailsIOS?,
  val refunds: Variant_NullType_Array_AdvancedCommerceRefundIOS_?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedCommerceItemIOS) return false
    // For the Double price, deepEquals boxes both sides and uses Double.equals, so NaN equals NaN
    // and 0.0 differs from -0.0.
    return Objects.deepEquals(sku, other.sku) &&
      Objects.deepEquals(displayName, other.displayName) &&
      Objects.deepEquals(description, other.description) &&
      Objects.deepEquals(price, other.price) &&
      Objects.deepEquals(details, other.details) &&
      Objects.deepEquals(refunds, other.refunds)
  }

  override fun hashCode(): Int {
    // Covers the same six fields that equals compares, in their declared order.
    return arrayOf<Any?>(sku, displayName, description, price, details, refunds).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      sku: String,
      displayName: String,
      description: String,
      price: Double,
      details: Variant_NullType_AdvancedCommerceItemDetailsIOS?,
      refunds: Variant_NullType_Array_AdvancedCommerceRefundIOS_?
    ): AdvancedCommerceItemIOS {
      return AdvancedCommerceItemIOS(sku, displayName, description, price, details, refunds)
    }
  }
}
