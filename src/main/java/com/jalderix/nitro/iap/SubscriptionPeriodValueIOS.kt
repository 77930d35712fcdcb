/*
 * Pairs a period unit with a numeric count as an immutable value that native code builds through
 * the private static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * A subscription period: a unit and how many of it (iOS)
 */
@DoNotStrip
@Keep
data class SubscriptionPeriodValueIOS(
  val unit: SubscriptionPeriodIOS,
  val value: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscriptionPeriodValueIOS) return false
    // value is compared through Double.equals, so 1.0 matches 1.0 and NaN also matches NaN.
    return Objects.deepEquals(unit, other.unit) &&
      Objects.deepEquals(value, other.value)
  }

  override fun hashCode(): Int {
    // Hashes unit and value together.
    return arrayOf<Any?>(unit, value).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      unit: SubscriptionPeriodIOS,
      value: Double
    ): SubscriptionPeriodValueIOS {
      return SubscriptionPeriodValueIOS(unit, value)
    }
  }
}
