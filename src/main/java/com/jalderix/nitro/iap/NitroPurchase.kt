/*
 * Holds a purchase as JS receives it, both in purchase-update events and in owned-purchase lists.
 * HybridRnIap builds it from OpenIAP's Purchase: quantity becomes a Double, state and platform
 * become raw strings, and the order id comes from the transaction id. For purchases that are not
 * PurchaseAndroid, the three Android fields are null. Equality and hashing follow all twelve
 * fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * A purchase as the store reports it
 */
@DoNotStrip
@Keep
data class NitroPurchase(
  val id: String,
  val productId: String,
  val transactionDate: Double,
  val purchaseToken: Variant_NullType_String?,
  val platform: String,
  val quantity: Double,
  val purchaseState: String,
  val isAutoRenewing: Boolean,
  val isAcknowledgedAndroid: Variant_NullType_Boolean?,
  val orderIdAndroid: Variant_NullType_String?,
  val packageNameAndroid: Variant_NullType_String?,
  val ids: Variant_NullType_Array_String_?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchase) return false
    // The Double fields are compared boxed, so a transactionDate of 0.0 and one of -0.0 count as
    // different, while NaN equals NaN.
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(productId, other.productId) &&
      Objects.deepEquals(transactionDate, other.transactionDate) &&
      Objects.deepEquals(purchaseToken, other.purchaseToken) &&
      Objects.deepEquals(platform, other.platform) &&
      Objects.deepEquals(quantity, other.quantity) &&
      Objects.deepEquals(purchaseState, other.purchaseState) &&
      Objects.deepEquals(isAutoRenewing, other.isAutoRenewing) &&
      Objects.deepEquals(isAcknowledgedAndroid, other.isAcknowledgedAndroid) &&
      Objects.deepEquals(orderIdAndroid, other.orderIdAndroid) &&
      Objects.deepEquals(packageNameAndroid, other.packageNameAndroid) &&
      Objects.deepEquals(ids, other.ids)
  }

  override fun hashCode(): Int {
    // contentDeepHashCode over the twelve fields stays consistent with equals, since each element
    // uses its own hashCode.
    return arrayOf<Any?>(id, productId, transactionDate, purchaseToken, platform, quantity, purchaseState, isAutoRenewing, isAcknowledgedAndroid, orderIdAndroid, packageNameAndroid, ids).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      id: String,
      productId: String,
      transactionDate: Double,
      purchaseToken: Variant_NullType_String?,
      platform: String,
      quantity: Double,
      purchaseState: String,
      isAutoRenewing: Boolean,
      isAcknowledgedAndroid: Variant_NullType_Boolean?,
      orderIdAndroid: Variant_NullType_String?,
      packageNameAndroid: Variant_NullType_String?,
      ids: Variant_NullType_Array_String_?
    ): NitroPurchase {
      // The arguments are passed in the constructor's order; adding a field means changing both
      // signatures together.
      return NitroPurchase(id, productId, transactionDate, purchaseToken, platform, quantity, purchaseState, isAutoRenewing, isAcknowledgedAndroid, orderIdAndroid, packageNameAndroid, ids)
    }
  }
}
