/*
 * Wraps the product SKU used to verify an Apple App Store purchase. Equality and hashing rest on
 * that one field, and a private static factory builds an instance from it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * Verification options for Apple App Store purchases
 */
data class NitroPurchaseVerificationAppleOptions(
  val sku: String
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseVerificationAppleOptions) return false
    return Objects.deepEquals(sku, other.sku)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(sku).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(sku: String): NitroPurchaseVerificationAppleOptions {
      return NitroPurchaseVerificationAppleOptions(sku)
    }
  }
}
