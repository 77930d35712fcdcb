/*
 * Defines developer billing types, each with a fixed integer code that the shrinker must keep.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class DeveloperBillingTypeAndroid(@DoNotStrip @Keep val `value`: Int) {
  /**
   * Each code currently equals its ordinal, so reordering entries would break that match.
   */
  IN_APP(0),
  DEVELOPER_BILLING_TYPE_UNSPECIFIED(1),
  EXTERNAL_LINK(2);

  @DoNotStrip
  @Keep
  public companion object
}
