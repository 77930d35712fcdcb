/*
 * A pair of strings, sku and offerToken, with equals and hashCode redefined by deep comparison.
 * Its private static fromCpp factory is never called from within the class, so DoNotStrip and Keep
 * prevent the shrinker from removing or renaming it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * A subscription offer chosen for a purchase (Android)
 */
@DoNotStrip
@Keep
data class AndroidSubscriptionOfferInput(
  val sku: String,
  val offerToken: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidSubscriptionOfferInput) return false
    return Objects.deepEquals(sku, other.sku) &&
      Objects.deepEquals(offerToken, other.offerToken)
  }

  override fun hashCode(): Int {
    // Two instances with the same sku and offerToken give the same hash, matching equals.
    return arrayOf<Any?>(sku, offerToken).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      sku: String,
      offerToken: String
    ): AndroidSubscriptionOfferInput {
      return AndroidSubscriptionOfferInput(sku, offerToken)
    }
  }
}
