package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Billing program of Google Play that a connection or a purchase uses (Android only)
 */
@DoNotStrip
@Keep
enum class BillingProgramAndroid(@DoNotStrip @Keep val value: Int) {
  UNSPECIFIED(0),
  USER_CHOICE_BILLING(1),
  EXTERNAL_CONTENT_LINK(2),
  EXTERNAL_OFFER(3),
  EXTERNAL_PAYMENTS(4);

  companion object
}
