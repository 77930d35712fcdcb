/*
 * A product ID and an optional transaction token, with equals and hashCode redefined by deep
 * comparison. Its private static fromCpp factory is never called from within the class, so
 * DoNotStrip and Keep prevent the shrinker from removing or renaming it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * A product bought through developer-provided billing (Android)
 */
@DoNotStrip
@Keep
data class DeveloperProvidedBillingProductAndroid(
  val productId: String,
  val externalTransactionToken: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeveloperProvidedBillingProductAndroid) return false
    // Two products with the same productId but different tokens are unequal, since the token is
    // compared by its variant type's own equals.
    return Objects.deepEquals(productId, other.productId) &&
      Objects.deepEquals(externalTransactionToken, other.externalTransactionToken)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(productId, externalTransactionToken).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      productId: String,
      externalTransactionToken: Variant_NullType_String?
    ): DeveloperProvidedBillingProductAndroid {
      return DeveloperProvidedBillingProductAndroid(productId, externalTransactionToken)
    }
  }
}
