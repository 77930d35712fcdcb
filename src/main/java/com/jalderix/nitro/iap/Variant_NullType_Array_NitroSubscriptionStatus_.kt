/*
 * Wraps either a NullType or an array of NitroSubscriptionStatus in a closed two-case type. The
 * create overloads choose the case. The accessors, type checks and match then read the value back
 * without unchecked casts.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_NitroSubscriptionStatus_ {
  data class First(val value: NullType): Variant_NullType_Array_NitroSubscriptionStatus_()
  data class Second(val value: Array<NitroSubscriptionStatus>): Variant_NullType_Array_NitroSubscriptionStatus_()

  /**
   * This returns null for a Second value, so a null result only says the variant is not First.
   */
  fun asFirstOrNull(): NullType? {
    return when (this) {
      is First -> this.value
      else -> null
    }
  }
  fun asSecondOrNull(): Array<NitroSubscriptionStatus>? {
    return when (this) {
      is Second -> this.value
      else -> null
    }
  }

  inline fun <reified T> asType(): T = when (this) {
    is First -> this.value as T
    is Second -> this.value as T
  }

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> this.value is T
    is Second -> this.value is T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  /**
   * The when names both sealed subclasses and has no else branch, so adding a third subclass stops
   * this from compiling until it is handled.
   */
  fun <R> match(first: (NullType) -> R, second: (Array<NitroSubscriptionStatus>) -> R): R {
    return when (this) {
      is First -> first(this.value)
      is Second -> second(this.value)
    }
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_NitroSubscriptionStatus_ = First(value)
    @JvmStatic
    fun create(value: Array<NitroSubscriptionStatus>): Variant_NullType_Array_NitroSubscriptionStatus_ = Second(value)
  }
}
