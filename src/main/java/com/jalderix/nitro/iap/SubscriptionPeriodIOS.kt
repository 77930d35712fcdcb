package com.jalderix.nitro.iap

/**
 * iOS subscription period units
 */
enum class SubscriptionPeriodIOS(val value: Int) {
  /** No subscription period */
  EMPTY(0),

  /** Daily subscription period */
  DAY(1),

  /** Weekly subscription period */
  WEEK(2),

  /** Monthly subscription period */
  MONTH(3),

  /** Yearly subscription period */
  YEAR(4),
  ;

  /**
   * An empty companion still lets companion extension functions be called on the enum type.
   */
  companion object {
  }
}
