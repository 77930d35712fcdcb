/*
 * Holds a billing-choice image URL and optional loyalty info as an immutable value. Equality and
 * hashing are defined field by field, and a static factory lets native code create instances.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Objects
import kotlin.jvm.JvmStatic

data class NitroBillingChoiceInfoAndroid(val playBillingChoiceImageUrl: String, val playBillingLoyaltyInfo: Variant_NullType_String?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingChoiceInfoAndroid) return false
    // Objects.deepEquals accepts null on either side and, for these non-array fields, gives the
    // same result as equals.
    return Objects.deepEquals(playBillingChoiceImageUrl, other.playBillingChoiceImageUrl) &&
      Objects.deepEquals(playBillingLoyaltyInfo, other.playBillingLoyaltyInfo)
  }

  override fun hashCode(): Int {
    // Hashes both fields in order over a temporary array, so equal instances always produce equal
    // hashes.
    return arrayOf<Any?>(playBillingChoiceImageUrl, playBillingLoyaltyInfo).contentDeepHashCode()
  }

  @Keep private companion object {
    // Invoked from native code to build an instance
    @JvmStatic
    private fun fromCpp(playBillingChoiceImageUrl: String, playBillingLoyaltyInfo: Variant_NullType_String?): NitroBillingChoiceInfoAndroid {
      return NitroBillingChoiceInfoAndroid(playBillingChoiceImageUrl, playBillingLoyaltyInfo)
    }
  }
}
