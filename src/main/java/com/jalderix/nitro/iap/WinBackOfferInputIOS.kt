/*
 * Holds one offer identifier and has a private static factory, annotated as called from C++, that
 * builds it.
 */
package com.jalderix.nitro.iap

data class WinBackOfferInputIOS(
  val offerId: String
) {
  companion object {
    /**
     * Private factory called from C++.
     */
    @Suppress("RedundantVisibilityModifier")
    @JvmStatic
    private fun fromCpp(offerId: String): WinBackOfferInputIOS {
      return WinBackOfferInputIOS(offerId)
    }
  }
}
