/*
 * Holds a product or subscription for JS. HybridRnIap fills it from OpenIAP's ProductCommon, with
 * type and platform as raw strings, and displayName and price as NullType variants when missing
 * even though the fields themselves allow null. Equality and hashing follow all nine fields, so
 * products that differ only in price or title are not equal. fromCpp builds it from the same nine
 * values.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * A product or subscription as fetched from the store
 */
@DoNotStrip
@Keep
data class NitroProduct(
  val id: String,
  val title: String,
  val description: String,
  val type: String,
  val displayName: Variant_NullType_String?,
  val displayPrice: String,
  val currency: String,
  val price: Variant_NullType_Double?,
  val platform: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroProduct) return false
    // Strings compare by content. The two variants compare with their own equals.
    return Objects.deepEquals(id, other.id) &&
      Objects.deepEquals(title, other.title) &&
      Objects.deepEquals(description, other.description) &&
      Objects.deepEquals(type, other.type) &&
      Objects.deepEquals(displayName, other.displayName) &&
      Objects.deepEquals(displayPrice, other.displayPrice) &&
      Objects.deepEquals(currency, other.currency) &&
      Objects.deepEquals(price, other.price) &&
      Objects.deepEquals(platform, other.platform)
  }

  override fun hashCode(): Int {
    // contentDeepHashCode over a fresh array of the same nine fields keeps hashing consistent with
    // equals.
    return arrayOf<Any?>(id, title, description, type, displayName, displayPrice, currency, price, platform).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      id: String,
      title: String,
      description: String,
      type: String,
      displayName: Variant_NullType_String?,
      displayPrice: String,
      currency: String,
      price: Variant_NullType_Double?,
      platform: String
    ): NitroProduct {
      // The arguments are passed in the constructor's order, and any change to the fields must
      // keep the two in step.
      return NitroProduct(id, title, description, type, displayName, displayPrice, currency, price, platform)
    }
  }
}
