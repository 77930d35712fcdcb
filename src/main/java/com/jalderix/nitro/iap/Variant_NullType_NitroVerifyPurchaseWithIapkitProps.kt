/*
 * Wraps exactly one value that is either a NullType or a NitroVerifyPurchaseWithIapkitProps, and
 * which one it holds is fixed by the create overload that receives it. Readers then branch with
 * match, with the First/Second checks and accessors, or with the reified asType/isType tests.
 * Because the class is sealed, every when stays exhaustive without an else branch.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant "NullType | NitroVerifyPurchaseWithIapkitProps".
 */
sealed class Variant_NullType_NitroVerifyPurchaseWithIapkitProps {
  data class First(val value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitProps()
  data class Second(val value: NitroVerifyPurchaseWithIapkitProps): Variant_NullType_NitroVerifyPurchaseWithIapkitProps()

  /**
   * T is reified, so the cast is checked at run time: asking for the wrong type throws
   * ClassCastException rather than returning a mistyped value.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> value
    is Second -> null
  }

  fun asSecondOrNull(): NitroVerifyPurchaseWithIapkitProps? = when (this) {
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

  fun <R> match(first: (NullType) -> R, second: (NitroVerifyPurchaseWithIapkitProps) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroVerifyPurchaseWithIapkitProps = First(value)

    @JvmStatic
    fun create(value: NitroVerifyPurchaseWithIapkitProps): Variant_NullType_NitroVerifyPurchaseWithIapkitProps = Second(value)
  }
}
