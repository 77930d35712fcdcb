/*
 * Holds only a transaction id. HybridRnIap's finishTransaction takes the Android params alone and
 * does not read this type. Equality follows the id.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * iOS part of finishTransaction
 */
@DoNotStrip
@Keep
data class NitroFinishTransactionIosParams(
  val transactionId: String
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroFinishTransactionIosParams) return false
    // Two params are equal exactly when their ids are equal strings.
    return Objects.deepEquals(transactionId, other.transactionId)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(transactionId).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      transactionId: String
    ): NitroFinishTransactionIosParams {
      return NitroFinishTransactionIosParams(transactionId)
    }
  }
}
