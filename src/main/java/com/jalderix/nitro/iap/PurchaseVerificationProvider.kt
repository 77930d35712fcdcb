package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip

/**
 * Purchase verification providers
 * - IAPKIT
 * - NONE: No providers
 */
enum class PurchaseVerificationProvider(@DoNotStrip val value: Int) {
  IAPKIT(0),
  NONE(1);

  companion object
}
