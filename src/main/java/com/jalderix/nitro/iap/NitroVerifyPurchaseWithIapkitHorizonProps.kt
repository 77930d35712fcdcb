/*
 * Carries a required sku and an optional user id as a value that native code creates through
 * fromCpp. Equality and hashing cover both fields in declaration order.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroVerifyPurchaseWithIapkitHorizonProps(
  val sku: String,
  val userId: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitHorizonProps) return false
    // A differing sku ends the check before userId is compared.
    return Objects.deepEquals(sku, other.sku) &&
      Objects.deepEquals(userId, other.userId)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(sku, userId).contentDeepHashCode()
  }

  companion object {
    // Entry point for the native side
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(sku: String, userId: Variant_NullType_String?): NitroVerifyPurchaseWithIapkitHorizonProps {
      return NitroVerifyPurchaseWithIapkitHorizonProps(
        sku,
        userId
      )
    }
  }
}
