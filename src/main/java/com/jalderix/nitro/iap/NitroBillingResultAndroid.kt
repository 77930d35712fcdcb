/*
 * Holds a billing response code, an optional debug message and an optional sub-response code as
 * one value. Equality and hashing go field by field, and a static factory is kept so it stays
 * reachable by name.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroBillingResultAndroid(
  val responseCode: Double,
  val debugMessage: Variant_NullType_String?,
  val subResponseCode: SubResponseCodeAndroid?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingResultAndroid) return false
    // responseCode is boxed, so Double.equals applies: NaN equals NaN, while 0.0 and -0.0 differ.
    return Objects.deepEquals(responseCode, other.responseCode) &&
      Objects.deepEquals(debugMessage, other.debugMessage) &&
      Objects.deepEquals(subResponseCode, other.subResponseCode)
  }

  override fun hashCode(): Int {
    // A null field hashes as 0 in its slot.
    return arrayOf<Any?>(responseCode, debugMessage, subResponseCode).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      responseCode: Double,
      debugMessage: Variant_NullType_String?,
      subResponseCode: SubResponseCodeAndroid?
    ): NitroBillingResultAndroid {
      return NitroBillingResultAndroid(responseCode, debugMessage, subResponseCode)
    }
  }
}
