/*
 * Describes the iOS side of a purchase request as an immutable value, created by native code
 * through the private static fromCpp. Only sku is required; the other six fields are nullable
 * variants. Equality and hashing cover all seven fields by content.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * iOS part of a purchase request
 */
@DoNotStrip
@Keep
data class NitroRequestPurchaseIos(
  val sku: String,
  val quantity: Variant_NullType_Double?,
  val appAccountToken: Variant_NullType_String?,
  val withOffer: Variant_NullType_Map_String__String_?,
  val promotionalOfferJWS: Variant_NullType_PromotionalOfferJwsInputIOS?,
  val winBackOffer: Variant_NullType_WinBackOfferInputIOS?,
  val advancedCommerceData: Variant_NullType_AdvancedCommerceInfoIOS?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroRequestPurchaseIos) return false
    // A request matches another only when sku and every variant match; a null variant equals only
    // another null.
    return Objects.deepEquals(sku, other.sku) &&
      Objects.deepEquals(quantity, other.quantity) &&
      Objects.deepEquals(appAccountToken, other.appAccountToken) &&
      Objects.deepEquals(withOffer, other.withOffer) &&
      Objects.deepEquals(promotionalOfferJWS, other.promotionalOfferJWS) &&
      Objects.deepEquals(winBackOffer, other.winBackOffer) &&
      Objects.deepEquals(advancedCommerceData, other.advancedCommerceData)
  }

  override fun hashCode(): Int {
    // Covers exactly the fields that equals compares, so equal requests hash alike.
    return arrayOf<Any?>(sku, quantity, appAccountToken, withOffer, promotionalOfferJWS, winBackOffer, advancedCommerceData).contentDeepHashCode()
  }

  companion object {
    /**
     * Private static entry point for native code; it only forwards its arguments to the
     * constructor.
     */
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      sku: String,
      quantity: Variant_NullType_Double?,
      appAccountToken: Variant_NullType_String?,
      withOffer: Variant_NullType_Map_String__String_?,
      promotionalOfferJWS: Variant_NullType_PromotionalOfferJwsInputIOS?,
      winBackOffer: Variant_NullType_WinBackOfferInputIOS?,
      advancedCommerceData: Variant_NullType_AdvancedCommerceInfoIOS?
    ): NitroRequestPurchaseIos {
      return NitroRequestPurchaseIos(sku, quantity, appAccountToken, withOffer, promotionalOfferJWS, winBackOffer, advancedCommerceData)
    }
  }
}
