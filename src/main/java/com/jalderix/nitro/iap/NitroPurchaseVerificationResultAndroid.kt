/*
 * Carries one Android verification result as an immutable value that native code builds through
 * fromCpp, which passes its nineteen arguments to the constructor by position. equals and hashCode
 * walk the same nineteen fields in declaration order, so equal results hash alike. Dates and
 * quantity are plain Doubles, while cancelDate, cancelReason, deferredDate and deferredSku use
 * nullable variant wrappers.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

@DoNotStrip
@Keep
data class NitroPurchaseVerificationResultAndroid(
  val isValid: Boolean,
  val autoRenewing: Boolean,
  val betaProduct: Boolean,
  val cancelDate: Variant_NullType_Double?,
  val cancelReason: Variant_NullType_String?,
  val deferredDate: Variant_NullType_Double?,
  val deferredSku: Variant_NullType_String?,
  val freeTrialEndDate: Double,
  val gracePeriodEndDate: Double,
  val parentProductId: String,
  val productId: String,
  val productType: String,
  val purchaseDate: Double,
  val quantity: Double,
  val receiptId: String,
  val renewalDate: Double,
  val term: String,
  val termSku: String,
  val testTransaction: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationResultAndroid) return false
    // Primitive fields are boxed before the comparison, so the Doubles compare with Double.equals:
    // two NaN purchaseDate values count as equal, while 0.0 and -0.0 do not. The && chain stops at
    // the first field that differs.
    return Objects.deepEquals(this.isValid, other.isValid) &&
      Objects.deepEquals(this.autoRenewing, other.autoRenewing) &&
      Objects.deepEquals(this.betaProduct, other.betaProduct) &&
      Objects.deepEquals(this.cancelDate, other.cancelDate) &&
      Objects.deepEquals(this.cancelReason, other.cancelReason) &&
      Objects.deepEquals(this.deferredDate, other.deferredDate) &&
      Objects.deepEquals(this.deferredSku, other.deferredSku) &&
      Objects.deepEquals(this.freeTrialEndDate, other.freeTrialEndDate) &&
      Objects.deepEquals(this.gracePeriodEndDate, other.gracePeriodEndDate) &&
      Objects.deepEquals(this.parentProductId, other.parentProductId) &&
      Objects.deepEquals(this.productId, other.productId) &&
      Objects.deepEquals(this.productType, other.productType) &&
      Objects.deepEquals(this.purchaseDate, other.purchaseDate) &&
      Objects.deepEquals(this.quantity, other.quantity) &&
      Objects.deepEquals(this.receiptId, other.receiptId) &&
      Objects.deepEquals(this.renewalDate, other.renewalDate) &&
      Objects.deepEquals(this.term, other.term) &&
      Objects.deepEquals(this.termSku, other.termSku) &&
      Objects.deepEquals(this.testTransaction, other.testTransaction)
  }

  override fun hashCode(): Int {
    // Each element contributes its own hashCode, which matches the deepEquals checks above, and a
    // null wrapper such as cancelDate contributes 0. Reordering the array changes the hash values
    // but does not break the contract with equals.
    return arrayOf<Any?>(
      isValid,
      autoRenewing,
      betaProduct,
      cancelDate,
      cancelReason,
      deferredDate,
      deferredSku,
      freeTrialEndDate,
      gracePeriodEndDate,
      parentProductId,
      productId,
      productType,
      purchaseDate,
      quantity,
      receiptId,
      renewalDate,
      term,
      termSku,
      testTransaction
    ).contentDeepHashCode()
  }

  @DoNotStrip
  @Keep
  companion object {
    /** Called from native code. */
    @JvmStatic
    private fun fromCpp(isValid: Boolean, autoRenewing: Boolean, betaProduct: Boolean, cancelDate: Variant_NullType_Double?, cancelReason: Variant_NullType_String?, deferredDate: Variant_NullType_Double?, deferredSku: Variant_NullType_String?, freeTrialEndDate: Double, gracePeriodEndDate: Double, parentProductId: String, productId: String, productType: String, purchaseDate: Double, quantity: Double, receiptId: String, renewalDate: Double, term: String, termSku: String, testTransaction: Boolean): NitroPurchaseVerificationResultAndroid {
      // Arguments reach the constructor by position, so this order must follow the property order.
      // Adjacent Doubles such as freeTrialEndDate and gracePeriodEndDate would swap silently if
      // they were misordered.
      return NitroPurchaseVerificationResultAndroid(isValid, autoRenewing, betaProduct, cancelDate, cancelReason, deferredDate, deferredSku, freeTrialEndDate, gracePeriodEndDate, parentProductId, productId, productType, purchaseDate, quantity, receiptId, renewalDate, term, termSku, testTransaction)
    }
  }
}
