/*
 * Lists three image aspect layouts, each paired with a fixed integer code from 0 to 2.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/** Image layout for developer-rendered block images. */
@DoNotStrip
@Keep
enum class BillingChoiceImageLayoutAndroid(val value: Int) {
  RECTANGULAR_FOUR_BY_ONE(0),
  RECTANGULAR_THREE_BY_ONE(1),
  RECTANGULAR_TWO_BY_TWO(2);

  companion object
}
