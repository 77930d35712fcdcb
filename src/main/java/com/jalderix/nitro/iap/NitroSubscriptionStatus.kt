/*
 * Holds a subscription's status, made of a numeric state, a platform string and optional renewal
 * info, as an immutable value that native code builds through fromCpp.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Status of a subscription (iOS)
 */
@DoNotStrip
@Keep
data class NitroSubscriptionStatus(
  val state: Double,
  val platform: String,
  val renewalInfo: Variant_NullType_NitroRenewalInfoIOS?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroSubscriptionStatus) return false
    // state is boxed and compared with Double.equals, so NaN equals NaN but 0.0 and -0.0 differ.
    return Objects.deepEquals(state, other.state) &&
      Objects.deepEquals(platform, other.platform) &&
      Objects.deepEquals(renewalInfo, other.renewalInfo)
  }

  override fun hashCode(): Int {
    // Hashes the three fields that equals uses.
    return arrayOf<Any?>(state, platform, renewalInfo).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      state: Double,
      platform: String,
      renewalInfo: Variant_NullType_NitroRenewalInfoIOS?
    ): NitroSubscriptionStatus {
      return NitroSubscriptionStatus(state, platform, renewalInfo)
    }
  }
}
