package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

@DoNotStrip
@Keep
data class RenewalCommitmentInfoIOS(
  /**
   * renewalCommitmentAutoRenewProductID Present only if autoRenewStatus is true.
   * Contains the product identifier for the renewal commitment.
   */
  val commitmentAutoRenewProductId: String,
  /**
   * renewalCommitmentAutoRenewStatus Present only if autoRenewStatus is true.
   * False if customer canceled up-sell auto renewal, true otherwise.
   */
  val commitmentAutoRenewStatus: Boolean,
  /**
   * renewalCommitmentBillingPlanType Present only if autoRenewStatus is true.
   */
  val commitmentRenewalBillingPlanType: SubscriptionBillingPlanTypeIOS,
  val commitmentRenewalDate: Double,
  /**
   * renewalCommitmentPrice Present only if autoRenewStatus is true.
   */
  val commitmentRenewalPrice: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RenewalCommitmentInfoIOS) return false
    return Objects.deepEquals(commitmentAutoRenewProductId, other.commitmentAutoRenewProductId) &&
      Objects.deepEquals(commitmentAutoRenewStatus, other.commitmentAutoRenewStatus) &&
      Objects.deepEquals(commitmentRenewalBillingPlanType, other.commitmentRenewalBillingPlanType) &&
      Objects.deepEquals(commitmentRenewalDate, other.commitmentRenewalDate) &&
      Objects.deepEquals(commitmentRenewalPrice, other.commitmentRenewalPrice)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(commitmentAutoRenewProductId, commitmentAutoRenewStatus, commitmentRenewalBillingPlanType, commitmentRenewalDate, commitmentRenewalPrice).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct the instance
    @JvmStatic
    @DoNotStrip
    @Keep
    @Suppress("unused")
    private fun fromCpp(commitmentAutoRenewProductId: String, commitmentAutoRenewStatus: Boolean, commitmentRenewalBillingPlanType: SubscriptionBillingPlanTypeIOS, commitmentRenewalDate: Double, commitmentRenewalPrice: Double): RenewalCommitmentInfoIOS {
      return RenewalCommitmentInfoIOS(commitmentAutoRenewProductId, commitmentAutoRenewStatus, commitmentRenewalBillingPlanType, commitmentRenewalDate, commitmentRenewalPrice)
    }
  }
}
