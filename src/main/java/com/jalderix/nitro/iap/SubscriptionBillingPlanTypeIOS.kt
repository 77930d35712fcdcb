package com.jalderix.nitro.iap

/**
 * iOS subscription billing plan types
 */
enum class SubscriptionBillingPlanTypeIOS(val value: Int) {
  /** Unknown billing plan type */
  UNKNOWN(0),

  /** Monthly billing plan */
  MONTHLY(1),

  /** Up-front billing plan */
  UP_FRONT(2),
  /**
   * Each value equals its ordinal here; reordering constants would change only the ordinal.
   */
  ;

  companion object {
  }
}
