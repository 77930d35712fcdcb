/*
 * Wraps one purchase token as a value that native code builds through fromCpp. Two instances are
 * equal, and hash alike, exactly when their tokens are equal.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroVerifyPurchaseWithIapkitGoogleProps(
  val purchaseToken: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitGoogleProps) return false
    return Objects.deepEquals(purchaseToken, other.purchaseToken)
  }

  override fun hashCode(): Int {
    // For one element this gives 31 plus the token's hashCode, not the bare string hash.
    return arrayOf<Any?>(purchaseToken).contentDeepHashCode()
  }

  companion object {
    // Entry point for the native side
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(purchaseToken: String): NitroVerifyPurchaseWithIapkitGoogleProps {
      return NitroVerifyPurchaseWithIapkitGoogleProps(purchaseToken)
    }
  }
}
