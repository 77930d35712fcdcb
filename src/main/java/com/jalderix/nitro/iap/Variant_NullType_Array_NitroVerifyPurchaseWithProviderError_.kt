/*
 * Carries either a NullType or an array of NitroVerifyPurchaseWithProviderError as one sealed
 * value. A value is made through create. Code can branch on isFirst/isSecond, pull the matching
 * payload with asFirstOrNull/asSecondOrNull, or pass one lambda per case to match.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_ {
  data class First(val value: NullType): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_()
  data class Second(val value: Array<NitroVerifyPurchaseWithProviderError>): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_()

  fun asFirstOrNull(): NullType? {
    return when (this) {
      is First -> this.value
      else -> null
    }
  }
  fun asSecondOrNull(): Array<NitroVerifyPurchaseWithProviderError>? {
    return when (this) {
      is Second -> this.value
      else -> null
    }
  }

  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as T
    is Second -> this.value as T
  }

  /**
   * This tests the held value, not the wrapper: for Second, isType<Array<*>>() is true and
   * isType<NullType>() is false.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> this.value is T
    is Second -> this.value is T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  fun <R> match(first: (NullType) -> R, second: (Array<NitroVerifyPurchaseWithProviderError>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_ = First(value)
    @JvmStatic
    fun create(value: Array<NitroVerifyPurchaseWithProviderError>): Variant_NullType_Array_NitroVerifyPurchaseWithProviderError_ = Second(value)
  }
}
