package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Category of in-app messages to show (Android only)
 */
@DoNotStrip
@Keep
enum class InAppMessageCategoryAndroid(@DoNotStrip @Keep val value: Int) {
  UNKNOWN_IN_APP_MESSAGE_CATEGORY_ID(0),
  TRANSACTIONAL(1);

  companion object
}
