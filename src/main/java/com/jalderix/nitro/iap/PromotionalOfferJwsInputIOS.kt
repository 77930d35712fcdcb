/*
 * Pairs a signed JWS string with an offer identifier, created from native code through fromCpp and
 * compared field by field.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Input for signed promotional offer JWS.
 */
@DoNotStrip
@Keep
data class PromotionalOfferJwsInputIOS(
  val jws: String,
  val offerId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PromotionalOfferJwsInputIOS) return false
    return Objects.deepEquals(jws, other.jws) && Objects.deepEquals(offerId, other.offerId)
  }

  override fun hashCode(): Int {
    // Combines both strings into one content hash, so instances that are equal under equals share
    // a hash code.
    return arrayOf<Any?>(jws, offerId).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct the instance
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(jws: String, offerId: String): PromotionalOfferJwsInputIOS {
      return PromotionalOfferJwsInputIOS(jws, offerId)
    }
  }
}
