/*
 * Holds the outcome of showing in-app messages on Android: a response code and an optional
 * purchase token. Equality and hashing cover both fields, and a private static factory builds an
 * instance from its two parts.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * Result of showing in-app messages (Android only)
 */
data class NitroInAppMessageResultAndroid(
  val responseCode: InAppMessageResponseCodeAndroid,
  /**
   * The purchase token returned with the in-app message, if any.
   */
  val purchaseToken: Variant_NullType_String?
)
{
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroInAppMessageResultAndroid) return false
    // Compares field by field with deepEquals, so two results with the same response code and both
    // tokens null are equal.
    return Objects.deepEquals(responseCode, other.responseCode)
      && Objects.deepEquals(purchaseToken, other.purchaseToken)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(responseCode, purchaseToken).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(responseCode: InAppMessageResponseCodeAndroid, purchaseToken: Variant_NullType_String?): NitroInAppMessageResultAndroid {
      return NitroInAppMessageResultAndroid(responseCode, purchaseToken)
    }
  }
}
