/*
 * Carries an iOS subscription's renewal details as an immutable value: a required auto-renew flag
 * and three nullable variants. Native code creates it through the private static fromCpp, and
 * equals and hashCode compare all four fields by content.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Renewal details of a subscription (iOS)
 */
@DoNotStrip
@Keep
data class RenewalInfoIOS(
  val willAutoRenew: Boolean,
  val autoRenewPreference: Variant_NullType_String?,
  val pendingUpgradeProductId: Variant_NullType_String?,
  val renewalCommitment: Variant_NullType_RenewalCommitmentInfoIOS?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RenewalInfoIOS) return false
    // Two values that differ only in which optional fields are null are not equal.
    return Objects.deepEquals(willAutoRenew, other.willAutoRenew) &&
      Objects.deepEquals(autoRenewPreference, other.autoRenewPreference) &&
      Objects.deepEquals(pendingUpgradeProductId, other.pendingUpgradeProductId) &&
      Objects.deepEquals(renewalCommitment, other.renewalCommitment)
  }

  override fun hashCode(): Int {
    // Uses the same four fields as equals, so equal values share a hash.
    return arrayOf<Any?>(willAutoRenew, autoRenewPreference, pendingUpgradeProductId, renewalCommitment).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      willAutoRenew: Boolean,
      autoRenewPreference: Variant_NullType_String?,
      pendingUpgradeProductId: Variant_NullType_String?,
      renewalCommitment: Variant_NullType_RenewalCommitmentInfoIOS?
    ): RenewalInfoIOS {
      return RenewalInfoIOS(willAutoRenew, autoRenewPreference, pendingUpgradeProductId, renewalCommitment)
    }
  }
}
