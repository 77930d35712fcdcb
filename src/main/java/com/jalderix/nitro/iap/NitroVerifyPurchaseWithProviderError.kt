/*
 * Carries an error from a verification provider, an optional code and a required message, as an
 * immutable value that native code creates through the private static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * An error that a verification provider reported
 */
@DoNotStrip
@Keep
data class NitroVerifyPurchaseWithProviderError(
  val code: Variant_NullType_String?,
  val message: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithProviderError) return false
    // Two errors without a code are equal when their messages match.
    return Objects.deepEquals(code, other.code) &&
      Objects.deepEquals(message, other.message)
  }

  override fun hashCode(): Int {
    // The hash follows the two fields that equals compares.
    return arrayOf<Any?>(code, message).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      code: Variant_NullType_String?,
      message: String
    ): NitroVerifyPurchaseWithProviderError {
      return NitroVerifyPurchaseWithProviderError(code, message)
    }
  }
}
