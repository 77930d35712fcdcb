/*
 * Bundles a billing program, an image layout choice and an optional user locale into one value
 * whose equality and hash cover all three fields. The private static factory is kept from
 * shrinking and builds the value from the same three arguments in order.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroGetBillingChoiceInfoParamsAndroid(
  val billingProgram: BillingProgramAndroid,
  val playBillingChoiceImageLayout: BillingChoiceImageLayoutAndroid,
  val userLocale: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroGetBillingChoiceInfoParamsAndroid) return false
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
      Objects.deepEquals(playBillingChoiceImageLayout, other.playBillingChoiceImageLayout) &&
      Objects.deepEquals(userLocale, other.userLocale)
  }

  override fun hashCode(): Int {
    // Hashes the fields in the same order that equals compares them, so equal instances hash
    // alike. A null userLocale contributes 0.
    return arrayOf<Any?>(billingProgram, playBillingChoiceImageLayout, userLocale).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      billingProgram: BillingProgramAndroid,
      playBillingChoiceImageLayout: BillingChoiceImageLayoutAndroid,
      userLocale: Variant_NullType_String?
    ): NitroGetBillingChoiceInfoParamsAndroid {
      return NitroGetBillingChoiceInfoParamsAndroid(billingProgram, playBillingChoiceImageLayout, userLocale)
    }
  }
}
