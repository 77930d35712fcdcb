/*
 * A data class whose equals and hashCode are redefined field by field with deep comparison. Its
 * private static fromCpp factory is never called from within the class, so DoNotStrip and Keep
 * prevent the shrinker from removing or renaming it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Details of an advanced commerce item (iOS)
 */
@DoNotStrip
@Keep
data class AdvancedCommerceItemDetailsIOS(
  val offer: Variant_NullType_String?,
  val revocationDate: Variant_NullType_Double?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedCommerceItemDetailsIOS) return false
    return Objects.deepEquals(offer, other.offer) &&
      Objects.deepEquals(revocationDate, other.revocationDate)
  }

  override fun hashCode(): Int {
    // contentDeepHashCode pairs with deepEquals, so instances that compare equal always give the
    // same hash.
    return arrayOf<Any?>(offer, revocationDate).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      offer: Variant_NullType_String?,
      revocationDate: Variant_NullType_Double?
    ): AdvancedCommerceItemDetailsIOS {
      return AdvancedCommerceItemDetailsIOS(offer, revocationDate)
    }
  }
}
