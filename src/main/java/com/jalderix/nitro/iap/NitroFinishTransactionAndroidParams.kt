/*
 * Carries the purchase token and consumable flag of finishTransaction. HybridRnIap consumes the
 * purchase only when isConsumable holds an explicit true; null, NullType or false acknowledge it.
 * Equality and hashing follow both fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Android part of finishTransaction
 */
@DoNotStrip
@Keep
data class NitroFinishTransactionAndroidParams(
  val purchaseToken: String,
  val isConsumable: Variant_NullType_Boolean?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroFinishTransactionAndroidParams) return false
    // Tokens compare as strings, so two params with equal tokens and equal flags are equal.
    return Objects.deepEquals(purchaseToken, other.purchaseToken) &&
      Objects.deepEquals(isConsumable, other.isConsumable)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(purchaseToken, isConsumable).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      purchaseToken: String,
      isConsumable: Variant_NullType_Boolean?
    ): NitroFinishTransactionAndroidParams {
      return NitroFinishTransactionAndroidParams(purchaseToken, isConsumable)
    }
  }
}
