/*
 * Carries the result of an iOS purchase check as an immutable value, which native code builds
 * through the private static fromCpp. Equality compares all four fields with Objects.deepEquals,
 * and two results are equal only when every field matches.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Result of verifying a purchase on iOS
 */
@DoNotStrip
@Keep
data class NitroPurchaseVerificationResultIOS(
  val isValid: Boolean,
  val receiptData: String,
  val jwsRepresentation: String,
  val latestTransaction: Variant_NullType_NitroPurchase?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationResultIOS) return false
    return Objects.deepEquals(isValid, other.isValid) &&
      Objects.deepEquals(receiptData, other.receiptData) &&
      Objects.deepEquals(jwsRepresentation, other.jwsRepresentation) &&
      Objects.deepEquals(latestTransaction, other.latestTransaction)
  }

  override fun hashCode(): Int {
    // Hashes the same four fields that equals compares, so equal results get equal hash codes.
    return arrayOf<Any?>(isValid, receiptData, jwsRepresentation, latestTransaction).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      isValid: Boolean,
      receiptData: String,
      jwsRepresentation: String,
      latestTransaction: Variant_NullType_NitroPurchase?
    ): NitroPurchaseVerificationResultIOS {
      return NitroPurchaseVerificationResultIOS(isValid, receiptData, jwsRepresentation, latestTransaction)
    }
  }
}
