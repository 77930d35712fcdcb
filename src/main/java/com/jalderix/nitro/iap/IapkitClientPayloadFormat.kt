package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Format of a client payload body
 */
@DoNotStrip
@Keep
enum class IapkitClientPayloadFormat(@DoNotStrip @Keep val value: Int) {
  JSON(0),
  TEXT(1);

  companion object
}
