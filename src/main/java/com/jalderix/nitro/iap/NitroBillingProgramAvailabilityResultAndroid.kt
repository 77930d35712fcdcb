/*
 * Carries the result of a billing-program availability check: the program, an optional choice
 * screen type, an availability flag and optional external-link availability. Equality and hashing
 * cover all four fields, and a kept static factory lets native code build instances.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import java.util.Objects
import kotlin.jvm.JvmStatic

data class NitroBillingProgramAvailabilityResultAndroid(val billingProgram: BillingProgramAndroid, val choiceScreenType: BillingChoiceScreenTypeAndroid?, val isAvailable: Boolean, val isExternalLinkAvailable: Variant_NullType_Boolean?) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingProgramAvailabilityResultAndroid) return false
    // Fields are compared in declaration order, and the chain stops at the first mismatch; a null
    // choiceScreenType equals only another null.
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
      Objects.deepEquals(choiceScreenType, other.choiceScreenType) &&
      Objects.deepEquals(isAvailable, other.isAvailable) &&
      Objects.deepEquals(isExternalLinkAvailable, other.isExternalLinkAvailable)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(billingProgram, choiceScreenType, isAvailable, isExternalLinkAvailable).contentDeepHashCode()
  }

  @Keep private companion object {
    // Invoked from native code to build an instance
    @JvmStatic
    private fun fromCpp(billingProgram: BillingProgramAndroid, choiceScreenType: BillingChoiceScreenTypeAndroid?, isAvailable: Boolean, isExternalLinkAvailable: Variant_NullType_Boolean?): NitroBillingProgramAvailabilityResultAndroid {
      // Passes the arguments through unchanged, in constructor order.
      return NitroBillingProgramAvailabilityResultAndroid(billingProgram, choiceScreenType, isAvailable, isExternalLinkAvailable)
    }
  }
}
