/*
 * Holds either a NullType or a NitroVerifyPurchaseWithIapkitResult, never both, and the case is
 * fixed by the create overload or subclass used to build it. Callers inspect it through match, the
 * First/Second predicates and nullable accessors, or the reified type helpers.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant "NullType | NitroVerifyPurchaseWithIapkitResult".
 */
sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitResult {
  data class First(val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitResult()
  data class Second(val value: NitroVerifyPurchaseWithIapkitResult): Variant_NullType_NitroVerifyPurchaseWithIapkitResult()

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * This returns null for Second, so a null result means the variant is not First.
   */
  fun asFirstOrNull(): NullType? = when (this) {
    is First -> value
    is Second -> null
  }

  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitResult? = when (this) {
    is First -> null
    is Second -> value
  }

  fun isFirst(): Boolean = when (this) {
    is First -> true
    is Second -> false
  }

  fun isSecond(): Boolean = when (this) {
    is First -> false
    is Second -> true
  }

  /**
   * Exactly one of the two lambdas runs, chosen by the case, and its result is returned; the other
   * lambda is never invoked.
   */
  fun <R> match(first: (NullType) -> R, second: (NitroVerifyPurchaseWithIapkitResult) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitResult = First(value)

    @JvmStatic
    fun create(value: NitroVerifyPurchaseWithIapkitResult): Variant_NullType_NitroVerifyPurchaseWithIapkitResult = Second(value)
  }
}
