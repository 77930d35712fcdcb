/*
 * Wraps one jws string as a value that native code creates through fromCpp, with equality and
 * hashing based only on that string.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroVerifyPurchaseWithIapkitAppleProps(
  val jws: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitAppleProps) return false
    return Objects.deepEquals(jws, other.jws)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(jws).contentDeepHashCode()
  }

  companion object {
    // Entry point for the native side
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(jws: String): NitroVerifyPurchaseWithIapkitAppleProps {
      return NitroVerifyPurchaseWithIapkitAppleProps(jws)
    }
  }
}
