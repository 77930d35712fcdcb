/*
 * Holds what a verification through IAPKit returned, a validity flag plus state and store strings,
 * as an immutable value that native code creates through the private static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Result of verifying a purchase with IAPKit
 */
@DoNotStrip
@Keep
data class NitroVerifyPurchaseWithIapkitResult(
  val isValid: Boolean,
  val state: String,
  val store: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitResult) return false
    // Equal only when the flag and both strings match exactly, case included.
    return Objects.deepEquals(isValid, other.isValid) &&
      Objects.deepEquals(state, other.state) &&
      Objects.deepEquals(store, other.store)
  }

  override fun hashCode(): Int {
    // Hashes the same three fields.
    return arrayOf<Any?>(isValid, state, store).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      isValid: Boolean,
      state: String,
      store: String
    ): NitroVerifyPurchaseWithIapkitResult {
      return NitroVerifyPurchaseWithIapkitResult(isValid, state, store)
    }
  }
}
