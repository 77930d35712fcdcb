/*
 * Holds a transaction's commitment details and the offer it used, both optional variants, in an
 * immutable value that native code creates through the private static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Commitment of a transaction (iOS)
 */
@DoNotStrip
@Keep
data class TransactionCommitmentInfoIOS(
  val commitmentInfo: Variant_NullType_RenewalCommitmentInfoIOS?,
  val offer: Variant_NullType_PurchaseOfferIOS?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TransactionCommitmentInfoIOS) return false
    // Two values with both fields null are equal.
    return Objects.deepEquals(commitmentInfo, other.commitmentInfo) &&
      Objects.deepEquals(offer, other.offer)
  }

  override fun hashCode(): Int {
    // Hashes the same two fields, so equal values hash alike.
    return arrayOf<Any?>(commitmentInfo, offer).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      commitmentInfo: Variant_NullType_RenewalCommitmentInfoIOS?,
      offer: Variant_NullType_PurchaseOfferIOS?
    ): TransactionCommitmentInfoIOS {
      return TransactionCommitmentInfoIOS(commitmentInfo, offer)
    }
  }
}
