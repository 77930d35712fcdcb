/*
 * Holds the receipt id plus optional product, sandbox and user fields as an immutable value that
 * native code builds through fromCpp. Equality and hashing read the same four fields, so two
 * instances match exactly when every field matches.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroVerifyPurchaseWithIapkitAmazonProps(
  val expectedProductId: Variant_NullType_String?,
  val receiptId: String,
  val sandbox: Variant_NullType_Boolean?,
  val userId: Variant_NullType_String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithIapkitAmazonProps) return false
    // Objects.deepEquals is null-safe and uses equals for non-array values, so a null field equals
    // only another null field.
    return Objects.deepEquals(expectedProductId, other.expectedProductId) &&
      Objects.deepEquals(receiptId, other.receiptId) &&
      Objects.deepEquals(sandbox, other.sandbox) &&
      Objects.deepEquals(userId, other.userId)
  }

  override fun hashCode(): Int {
    // A null field adds zero to the hash.
    return arrayOf<Any?>(expectedProductId, receiptId, sandbox, userId).contentDeepHashCode()
  }

  companion object {
    // Entry point for the native side
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(
      expectedProductId: Variant_NullType_String?,
      receiptId: String,
      sandbox: Variant_NullType_Boolean?,
      userId: Variant_NullType_String?
    ): NitroVerifyPurchaseWithIapkitAmazonProps {
      // Arguments pass through unchanged, in constructor order.
      return NitroVerifyPurchaseWithIapkitAmazonProps(
        expectedProductId,
        receiptId,
        sandbox,
        userId
      )
    }
  }
}
