/*
 * Two product kinds, each holding a fixed integer value.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip

enum class ProductType(@DoNotStrip val value: Int) {
  IN_APP(0),
  SUBS(1);

  companion object
}
