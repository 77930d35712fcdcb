package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Purchase request type for the purchase flow
 */
enum class NitroPurchaseRequestType(@get:DoNotStrip @get:Keep val value: Int) {
  /**
   * Inapp product
   */
  IN_APP(0),
  /**
   * Subscription product
   */
  SUBS(1);

  companion object
}
