package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Outcome of showing in-app messages (Android only)
 */
@DoNotStrip
@Keep
enum class InAppMessageResponseCodeAndroid(@DoNotStrip @Keep val value: Int) {
  NO_ACTION_NEEDED(0),
  SUBSCRIPTION_STATUS_UPDATED(1);

  companion object
}
