/*
 * Holds an iOS subscription's renewal state as an immutable value that native code builds through
 * the private static fromCpp. Every field but autoRenewStatus is a nullable variant, and equals
 * and hashCode treat all five fields alike, comparing them by content.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Renewal information of a subscription (iOS)
 */
@DoNotStrip
@Keep
data class NitroRenewalInfoIOS(
  val autoRenewStatus: Boolean,
  val autoRenewPreference: Variant_NullType_String?,
  val expirationReason: Variant_NullType_Double?,
  val renewalDate: Variant_NullType_Double?,
  val renewalInfo: Variant_NullType_RenewalInfoIOS?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroRenewalInfoIOS) return false
    // Two null variants count as equal here, and a null never equals a non-null one.
    return Objects.deepEquals(autoRenewStatus, other.autoRenewStatus) &&
      Objects.deepEquals(autoRenewPreference, other.autoRenewPreference) &&
      Objects.deepEquals(expirationReason, other.expirationReason) &&
      Objects.deepEquals(renewalDate, other.renewalDate) &&
      Objects.deepEquals(renewalInfo, other.renewalInfo)
  }

  override fun hashCode(): Int {
    // Mirrors equals over the same five fields, so equal values hash alike.
    return arrayOf<Any?>(autoRenewStatus, autoRenewPreference, expirationReason, renewalDate, renewalInfo).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      autoRenewStatus: Boolean,
      autoRenewPreference: Variant_NullType_String?,
      expirationReason: Variant_NullType_Double?,
      renewalDate: Variant_NullType_Double?,
      renewalInfo: Variant_NullType_RenewalInfoIOS?
    ): NitroRenewalInfoIOS {
      return NitroRenewalInfoIOS(autoRenewStatus, autoRenewPreference, expirationReason, renewalDate, renewalInfo)
    }
  }
}
