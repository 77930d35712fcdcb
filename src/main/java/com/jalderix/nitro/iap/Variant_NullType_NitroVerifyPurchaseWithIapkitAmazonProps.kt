/*
 * Lets a value be either a NullType (First) or a NitroVerifyPurchaseWithIapkitAmazonProps
 * (Second), with equality, hashing and copy coming from the two data classes. Code can branch with
 * match or isFirst and isSecond, then read the payload through asSecondOrNull or asType.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps {
  data class First(val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps()
  data class Second(val value: NitroVerifyPurchaseWithIapkitAmazonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps()
  /**
   * Plain type tests on the instance itself; they do not inspect the payload.
   */
  val isFirst: Boolean
    get() = this is First
  val isSecond: Boolean
    get() = this is Second

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitAmazonProps? = (this as? Second)?.value

  inline fun <reified T> asType(): T {
    return when (this) {
      is First -> this.value as T
      is Second -> this.value as T
    }
  }
  inline fun <reified T> isType(): Boolean {
    return when (this) {
      is First -> this.value is T
      is Second -> this.value is T
    }
  }

  inline fun <Result> match(first: (NullType) -> Result, second: (NitroVerifyPurchaseWithIapkitAmazonProps) -> Result): Result {
    // The when has no else branch, so it compiles only while First and Second are the sealed
    // class's only subclasses.
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps = First(value)
    @JvmStatic
    fun create(value: NitroVerifyPurchaseWithIapkitAmazonProps): Variant_NullType_NitroVerifyPurchaseWithIapkitAmazonProps = Second(value)
  }
}
