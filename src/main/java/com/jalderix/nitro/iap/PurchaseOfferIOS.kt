/*
 * Describes the offer behind an iOS purchase as three strings in an immutable value, which native
 * code builds through the private static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * The offer a purchase was made with (iOS)
 */
@DoNotStrip
@Keep
data class PurchaseOfferIOS(
  val id: String,
  val type: String,
  val paymentMode: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PurchaseOfferIOS) return false
    // All three strings must match exactly for two offers to be equal.
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(type, other.type) &&
      Objects.deepEquals(paymentMode, other.paymentMode)
  }

  override fun hashCode(): Int {
    // Hashes id, type and paymentMode together.
    return arrayOf<Any?>(id, type, paymentMode).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      id: String,
      type: String,
      paymentMode: String
    ): PurchaseOfferIOS {
      return PurchaseOfferIOS(id, type, paymentMode)
    }
  }
}
