/*
 * Wraps either a NullType marker or an array of AndroidSubscriptionOfferInput in one of two sealed
 * cases, with helpers that build the value and then test, cast or branch on whichever case it
 * holds.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

sealed class Variant_NullType_Array_AndroidSubscriptionOfferInput_ {
  data class First(val value: NullType) : Variant_NullType_Array_AndroidSubscriptionOfferInput_()
  data class Second(val value: Array<AndroidSubscriptionOfferInput>) : Variant_NullType_Array_AndroidSubscriptionOfferInput_()

  fun asFirstOrNull(): NullType? = (this as? First)?.value
  fun asSecondOrNull(): Array<AndroidSubscriptionOfferInput>? = (this as? Second)?.value

  /**
   * The reified cast is checked at run time and throws ClassCastException when the held value is
   * not a T, so test with isType first when unsure.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  fun isFirst(): Boolean = this is First
  fun isSecond(): Boolean = this is Second

  /**
   * Tests the type of the held value, not which case is present.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  inline fun <R> match(
      first: (NullType) -> R,
      second: (Array<AndroidSubscriptionOfferInput>) -> R,
  ): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }
  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_Array_AndroidSubscriptionOfferInput_ = First(value)
    @JvmStatic
    fun create(value: Array<AndroidSubscriptionOfferInput>): Variant_NullType_Array_AndroidSubscriptionOfferInput_ = Second(value)
  }
}
