/*
 * Carries a billing program together with an external transaction token as one immutable value.
 * equals and hashCode compare and hash both fields, and the kept static factory builds instances
 * from its two arguments.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroBillingProgramInformationDialogParamsAndroid(
  /**
   * The billing program that the dialog should show.
   */
  val billingProgram: BillingProgramAndroid,
  /**
   * The unique transaction token that maps with Play's transaction.
   */
  val externalTransactionToken: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingProgramInformationDialogParamsAndroid) return false
    // Both fields must match. deepEquals falls back to equals for values that are not arrays, so
    // two params with the same program and token are equal.
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
      Objects.deepEquals(externalTransactionToken, other.externalTransactionToken)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(billingProgram, externalTransactionToken).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      billingProgram: BillingProgramAndroid,
      externalTransactionToken: String
    ): NitroBillingProgramInformationDialogParamsAndroid {
      return NitroBillingProgramInformationDialogParamsAndroid(
        billingProgram,
        externalTransactionToken
      )
    }
  }
}
