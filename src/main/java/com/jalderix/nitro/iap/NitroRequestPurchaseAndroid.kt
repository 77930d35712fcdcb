/*
 * Bundles the Android side of a purchase request into an immutable value that native code creates
 * through the private static fromCpp. It holds one required SKU array and eight optional variants.
 * The hand-written equals and hashCode look inside the array, whereas the generated data class
 * versions would compare skus by reference.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Android part of a purchase request
 */
@DoNotStrip
@Keep
data class NitroRequestPurchaseAndroid(
  val skus: Array<String>,
  val obfuscatedAccountIdAndroid: Variant_NullType_String?,
  val obfuscatedProfileIdAndroid: Variant_NullType_String?,
  val isOfferPersonalized: Variant_NullType_Boolean?,
  val subscriptionOffers: Variant_NullType_Array_AndroidSubscriptionOfferInput_?,
  val purchaseTokenAndroid: Variant_NullType_String?,
  val replacementModeAndroid: Variant_NullType_Double?,
  val developerBillingOption: Variant_NullType_DeveloperBillingOptionParamsAndroid?,
  val subscriptionProductReplacementParams: Variant_NullType_SubscriptionProductReplacementParamsAndroid?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroRequestPurchaseAndroid) return false
    // deepEquals compares skus element by element: two requests built from separate arrayOf("a",
    // "b") arrays are equal, while arrayOf("b", "a") in the same place is not.
    return Objects.deepEquals(skus, other.skus) &&
      Objects.deepEquals(obfuscatedAccountIdAndroid, other.obfuscatedAccountIdAndroid) &&
      Objects.deepEquals(obfuscatedProfileIdAndroid, other.obfuscatedProfileIdAndroid) &&
      Objects.deepEquals(isOfferPersonalized, other.isOfferPersonalized) &&
      Objects.deepEquals(subscriptionOffers, other.subscriptionOffers) &&
      Objects.deepEquals(purchaseTokenAndroid, other.purchaseTokenAndroid) &&
      Objects.deepEquals(replacementModeAndroid, other.replacementModeAndroid) &&
      Objects.deepEquals(developerBillingOption, other.developerBillingOption) &&
      Objects.deepEquals(subscriptionProductReplacementParams, other.subscriptionProductReplacementParams)
  }

  override fun hashCode(): Int {
    // contentDeepHashCode hashes the array's contents rather than its identity, so the two equal
    // requests above also share a hash code, as equals requires.
    return arrayOf<Any?>(skus, obfuscatedAccountIdAndroid, obfuscatedProfileIdAndroid, isOfferPersonalized, subscriptionOffers, purchaseTokenAndroid, replacementModeAndroid, developerBillingOption, subscriptionProductReplacementParams).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      skus: Array<String>,
      obfuscatedAccountIdAndroid: Variant_NullType_String?,
      obfuscatedProfileIdAndroid: Variant_NullType_String?,
      isOfferPersonalized: Variant_NullType_Boolean?,
      subscriptionOffers: Variant_NullType_Array_AndroidSubscriptionOfferInput_?,
      purchaseTokenAndroid: Variant_NullType_String?,
      replacementModeAndroid: Variant_NullType_Double?,
      developerBillingOption: Variant_NullType_DeveloperBillingOptionParamsAndroid?,
      subscriptionProductReplacementParams: Variant_NullType_SubscriptionProductReplacementParamsAndroid?
    ): NitroRequestPurchaseAndroid {
      // Stores the caller's array itself, so changing that array afterwards changes this request's
      // equality and hash.
      return NitroRequestPurchaseAndroid(skus, obfuscatedAccountIdAndroid, obfuscatedProfileIdAndroid, isOfferPersonalized, subscriptionOffers, purchaseTokenAndroid, replacementModeAndroid, developerBillingOption, subscriptionProductReplacementParams)
    }
  }
}
