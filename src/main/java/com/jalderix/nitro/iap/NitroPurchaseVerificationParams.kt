/*
 * Holds optional per-store verification options as a value object. equals compares the three
 * fields pairwise with Objects.deepEquals, and hashCode hashes them in the same order, so equal
 * instances hash alike. Native code builds instances through the static fromCpp factory.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Verification parameters per store; each field may be null.
 */
@DoNotStrip
@Keep
data class NitroPurchaseVerificationParams(
  val apple: Variant_NullType_NitroPurchaseVerificationAppleOptions?,
  val google: Variant_NullType_NitroPurchaseVerificationGoogleOptions?,
  val horizon: Variant_NullType_NitroPurchaseVerificationHorizonOptions?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationParams) return false
    return Objects.deepEquals(this.apple, other.apple) &&
      Objects.deepEquals(this.google, other.google) &&
      Objects.deepEquals(this.horizon, other.horizon)
  }

  override fun hashCode(): Int {
    // Nulls hash as 0, so an instance with all three fields null still gets a defined hash. Any
    // added field must go into both this array and equals.
    return arrayOf<Any?>(apple, google, horizon).contentDeepHashCode()
  }

  @DoNotStrip
  @Keep
  companion object {
    /** Called from native code. */
    @JvmStatic
    private fun fromCpp(apple: Variant_NullType_NitroPurchaseVerificationAppleOptions?, google: Variant_NullType_NitroPurchaseVerificationGoogleOptions?, horizon: Variant_NullType_NitroPurchaseVerificationHorizonOptions?): NitroPurchaseVerificationParams {
      return NitroPurchaseVerificationParams(apple, google, horizon)
    }
  }
}
