package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects
import kotlin.jvm.JvmStatic

/**
 * Represents parameters for creating a developer billing option.
 */
data class DeveloperBillingOptionParamsAndroid(
  /** The billing program type. */
  val billingProgram: BillingProgramAndroid,
  /** A token that links this billing option with external transactions. */
  val externalTransactionToken: Variant_NullType_String?,
  /** The launch mode of the linkUri. */
  val launchMode: DeveloperBillingLaunchModeAndroid?,
  /** The URL that points to the billing offer flow starting point. */
  val linkUri: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeveloperBillingOptionParamsAndroid) return false
    return Objects.deepEquals(billingProgram, other.billingProgram) &&
        Objects.deepEquals(externalTransactionToken, other.externalTransactionToken) &&
        Objects.deepEquals(launchMode, other.launchMode) &&
        Objects.deepEquals(linkUri, other.linkUri)
  }

  override fun hashCode(): Int =
      arrayOf<Any?>(billingProgram, externalTransactionToken, launchMode, linkUri)
          .contentDeepHashCode()

  companion object {
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(
      billingProgram: BillingProgramAndroid,
      externalTransactionToken: Variant_NullType_String?,
      launchMode: DeveloperBillingLaunchModeAndroid?,
      linkUri: Variant_NullType_String?
    ): DeveloperBillingOptionParamsAndroid =
        DeveloperBillingOptionParamsAndroid(
            billingProgram, externalTransactionToken, launchMode, linkUri)
  }
}
