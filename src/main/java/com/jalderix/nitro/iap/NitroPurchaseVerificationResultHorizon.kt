/*
 * Wraps a Horizon verification outcome as a value object with two flags and an optional grant
 * time. equals and hashCode cover all three fields in the same order, and native code creates
 * instances through the static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

@DoNotStrip
@Keep
data class NitroPurchaseVerificationResultHorizon(
  val isValid: Boolean,
  val grantTime: Variant_NullType_Double?,
  val success: Boolean
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationResultHorizon) return false
    // isValid and success are compared separately, so two results that differ only in success are
    // unequal.
    return Objects.deepEquals(this.isValid, other.isValid) &&
      Objects.deepEquals(this.grantTime, other.grantTime) &&
      Objects.deepEquals(this.success, other.success)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(isValid, grantTime, success).contentDeepHashCode()
  }

  @DoNotStrip
  @Keep
  companion object {
    /** Called from native code. */
    @JvmStatic
    private fun fromCpp(isValid: Boolean, grantTime: Variant_NullType_Double?, success: Boolean): NitroPurchaseVerificationResultHorizon {
      return NitroPurchaseVerificationResultHorizon(isValid, grantTime, success)
    }
  }
}
