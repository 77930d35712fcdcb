/*
 * Carries the optional billing program that initConnection enables before it connects. HybridRnIap
 * ignores the program when it is null or UNSPECIFIED. Equality and hashing work over the single
 * field.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Options for initConnection
 */
@DoNotStrip
@Keep
data class InitConnectionConfig(
  val enableBillingProgramAndroid: BillingProgramAndroid?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InitConnectionConfig) return false
    // For an enum this is plain equality, so two configs with a null program are equal.
    return Objects.deepEquals(enableBillingProgramAndroid, other.enableBillingProgramAndroid)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(enableBillingProgramAndroid).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      enableBillingProgramAndroid: BillingProgramAndroid?
    ): InitConnectionConfig {
      // @Keep and @DoNotStrip stop shrinking from removing or renaming this private factory.
      return InitConnectionConfig(enableBillingProgramAndroid)
    }
  }
}
