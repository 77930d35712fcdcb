package com.jalderix.nitro.iap

/**
 * Android subscription response codes
 */
enum class SubResponseCodeAndroid(val value: Int) {
  /** No specific reason for failure */
  NO_APPLICABLE_SUB_RESPONSE_CODE(0),

  /** Payment declined due to insufficient funds */
  PAYMENT_DECLINED_DUE_TO_INSUFFICIENT_FUNDS(1),

  /** User is not eligible for this subscription */
  USER_INELIGIBLE(2),
  /**
   * The semicolon ends the constant list; Kotlin requires it before the companion object.
   */
  ;

  companion object {
  }
}
