/*
 * Wraps either a NullType or a NitroAvailablePurchasesIosOptions value in one sealed type, with
 * the same case tests, nullable accessors, typed casts and match as the other two-case variants
 * here.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_NitroAvailablePurchasesIosOptions {
  data class First(val value: NullType): Variant_NullType_NitroAvailablePurchasesIosOptions()
  data class Second(val value: NitroAvailablePurchasesIosOptions): Variant_NullType_NitroAvailablePurchasesIosOptions()

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> this.value
    else -> null
  }
  fun asSecondOrNull(): NitroAvailablePurchasesIosOptions? = when (this) {
    is Second -> this.value
    else -> null
  }

  inline fun <reified T> asType(): T? = when (this) {
    is First -> value as? T
    is Second -> value as? T
  }

  fun isFirst(): Boolean = when (this) {
    is First -> true
    else -> false
  }
  fun isSecond(): Boolean = when (this) {
    is Second -> true
    else -> false
  }

  /**
   * Tests the held value's runtime type, not which case holds it, so a value that is an instance
   * of T answers true from either case.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(first: (NullType) -> R, second: (NitroAvailablePurchasesIosOptions) -> R): R = when (this) {
    is First -> first(this.value)
    is Second -> second(this.value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_NitroAvailablePurchasesIosOptions = First(value)
    @JvmStatic
    fun create(value: NitroAvailablePurchasesIosOptions): Variant_NullType_NitroAvailablePurchasesIosOptions = Second(value)
  }
}
