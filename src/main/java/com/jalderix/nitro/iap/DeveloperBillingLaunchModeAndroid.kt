package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Launch mode when user taps developer billing option button.
 */
@DoNotStrip
@Keep
enum class DeveloperBillingLaunchModeAndroid(val value: Int) {
  /**
   * UNSPECIFIED takes 0, so a zero value maps to it.
   */
  UNSPECIFIED(0),
  LAUNCH_IN_EXTERNAL_BROWSER_OR_APP(1),
  CALLER_WILL_LAUNCH_LINK(2);

  companion object
}
