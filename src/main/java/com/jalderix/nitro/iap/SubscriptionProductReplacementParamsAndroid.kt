/*
 * Names the owned subscription product to replace and the replacement mode as two strings in an
 * immutable value, which native code builds through the private static fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Replaces an owned subscription product with a new one (Android)
 */
@DoNotStrip
@Keep
data class SubscriptionProductReplacementParamsAndroid(
  val oldProductId: String,
  val replacementMode: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscriptionProductReplacementParamsAndroid) return false
    // Both strings must match exactly; the mode is compared as text and not interpreted.
    return Objects.deepEquals(oldProductId, other.oldProductId) &&
      Objects.deepEquals(replacementMode, other.replacementMode)
  }

  override fun hashCode(): Int {
    // Hashes the two fields that equals compares.
    return arrayOf<Any?>(oldProductId, replacementMode).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      oldProductId: String,
      replacementMode: String
    ): SubscriptionProductReplacementParamsAndroid {
      return SubscriptionProductReplacementParamsAndroid(oldProductId, replacementMode)
    }
  }
}
