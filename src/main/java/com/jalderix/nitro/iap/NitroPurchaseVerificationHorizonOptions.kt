/*
 * Carries the access token, SKU and user ID for validating a Meta Horizon Store purchase, and
 * compares and hashes instances over all three strings.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * Verification options for Meta Horizon Store purchase validation
 */
data class NitroPurchaseVerificationHorizonOptions(
  val accessToken: String,
  val sku: String,
  val userId: String
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationHorizonOptions) return false
    // For plain String fields deepEquals reduces to equals, so all three values must match
    // exactly.
    return Objects.deepEquals(accessToken, other.accessToken)
      && Objects.deepEquals(sku, other.sku)
      && Objects.deepEquals(userId, other.userId)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(accessToken, sku, userId).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(accessToken: String, sku: String, userId: String): NitroPurchaseVerificationHorizonOptions {
      return NitroPurchaseVerificationHorizonOptions(accessToken, sku, userId)
    }
  }
}
