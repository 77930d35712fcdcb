/*
 * Carries the inputs for validating a Google Play purchase: access token, subscription flag,
 * package name, purchase token and SKU. Equality and hashing cover all five fields in the same
 * order, and a private static factory builds an instance from them by position.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * Verification options for Google Play purchase validation
 */
data class NitroPurchaseVerificationGoogleOptions(
  val accessToken: String,
  val isSub: Variant_NullType_Boolean?,
  val packageName: String,
  val purchaseToken: String,
  val sku: String
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationGoogleOptions) return false
    return Objects.deepEquals(accessToken, other.accessToken)
      && Objects.deepEquals(isSub, other.isSub)
      && Objects.deepEquals(packageName, other.packageName)
      && Objects.deepEquals(purchaseToken, other.purchaseToken)
      && Objects.deepEquals(sku, other.sku)
  }

  override fun hashCode(): Int {
    // Hashes the same five fields that equals compares, so equal options always share a hash; a
    // null isSub contributes 0 to the array hash.
    return arrayOf<Any?>(accessToken, isSub, packageName, purchaseToken, sku).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(accessToken: String, isSub: Variant_NullType_Boolean?, packageName: String, purchaseToken: String, sku: String): NitroPurchaseVerificationGoogleOptions {
      return NitroPurchaseVerificationGoogleOptions(accessToken, isSub, packageName, purchaseToken, sku)
    }
  }
}
