/*
 * Lists three billing choice screen kinds, each with a fixed integer code from 0 to 2.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class BillingChoiceScreenTypeAndroid(val value: Int) {
  UNSPECIFIED(0),
  DEVELOPER_RENDERED(1),
  GOOGLE_RENDERED(2);

  companion object
}
