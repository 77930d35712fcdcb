/*
 * Gathers the optional per-store props, plus apiKey, baseUrl and includeClientPayload, into one
 * immutable value that native code builds through fromCpp. Every field is nullable, so any mix of
 * store fields can be present, including none. Nothing here checks that exactly one is set.
 * Comparing two instances nests into each store field's own equals.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroVerifyPurchaseWithIapkitProps(
  val apiKey: Variant_NullType_String?,
  val amazon: Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps?,
  val apple: Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps?,
  val baseUrl: Variant_NullType_String?,
  val google: Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps?,
  val horizon: Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps?,
  val includeClientPayload: Variant_NullType_Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitProps) return false
    // The seven fields are joined with &&, so the first mismatch ends the comparison.
    return Objects.deepEquals(apiKey, other.apiKey) &&
      Objects.deepEquals(amazon, other.amazon) &&
      Objects.deepEquals(apple, other.apple) &&
      Objects.deepEquals(baseUrl, other.baseUrl) &&
      Objects.deepEquals(google, other.google) &&
      Objects.deepEquals(horizon, other.horizon) &&
      Objects.deepEquals(includeClientPayload, other.includeClientPayload)
  }

  override fun hashCode(): Int {
    // The position of each field in this array affects the hash value. Reordering the array
    // changes the hashes without changing equality.
    return arrayOf<Any?>(apiKey, amazon, apple, baseUrl, google, horizon, includeClientPayload).contentDeepHashCode()
  }

  companion object {
    // Entry point for the native side
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(apiKey: Variant_NullType_String?, amazon: Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps?, apple: Variant_NullType_NitroVerifyPurchaseWithIapkitAppleProps?, baseUrl: Variant_NullType_String?, google: Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps?, horizon: Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps?, includeClientPayload: Variant_NullType_Boolean?): NitroVerifyPurchaseWithIapkitProps {
      // All seven arguments are forwarded unchanged, so the native argument order must match the
      // declared parameter order.
      return NitroVerifyPurchaseWithIapkitProps(
        apiKey,
        amazon,
        apple,
        baseUrl,
        google,
        horizon,
        includeClientPayload
      )
    }
  }
}
