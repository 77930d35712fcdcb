/*
 * A refund record of two Doubles and a String, with equals and hashCode redefined by deep
 * comparison. Its private static fromCpp factory is never called from within the class, so
 * DoNotStrip and Keep prevent the shrinker from removing or renaming it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * A refund of an advanced commerce item (iOS)
 */
@DoNotStrip
@Keep
data class AdvancedCommerceRefundIOS(
  val refundAmount: Double,
  val refundDate: Double,
  val refundReason: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvancedCommerceRefundIOS) return false
    // The two Doubles compare by Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
    return Objects.deepEquals(refundAmount, other.refundAmount) &&
      Objects.deepEquals(refundDate, other.refundDate) &&
      Objects.deepEquals(refundReason, other.refundReason)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(refundAmount, refundDate, refundReason).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      refundAmount: Double,
      refundDate: Double,
      refundReason: String
    ): AdvancedCommerceRefundIOS {
      return AdvancedCommerceRefundIOS(refundAmount, refundDate, refundReason)
    }
  }
}
