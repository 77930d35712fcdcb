/*
 * Wraps either a NullType or a DeveloperBillingOptionParamsAndroid in one sealed value with two
 * data-class cases. A value is built with create, which picks First or Second from the argument
 * type, and taken apart with match, the isFirst/isSecond flags, or the asXOrNull accessors. Being
 * data classes, two instances are equal when they hold the same case with equal values.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant type `NullType | DeveloperBillingOptionParamsAndroid`.
 */
sealed class Variant_NullType_DeveloperBillingOptionParamsAndroid {
  data class First(val value: NullType): Variant_NullType_DeveloperBillingOptionParamsAndroid()
  data class Second(val value: DeveloperBillingOptionParamsAndroid): Variant_NullType_DeveloperBillingOptionParamsAndroid()

  fun asFirstOrNull(): NullType? = (this as? First)?.value

  fun asSecondOrNull(): DeveloperBillingOptionParamsAndroid? = (this as? Second)?.value

  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  /**
   * T is reified, so the cast is checked at run time, and a T that doesn't fit the held value
   * throws ClassCastException here.
   */
  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  val isFirst: Boolean
    get() = this is First

  val isSecond: Boolean
    get() = this is Second

  inline fun <R> match(first: (NullType) -> R, second: (DeveloperBillingOptionParamsAndroid) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_DeveloperBillingOptionParamsAndroid = First(value)

    @JvmStatic
    fun create(value: DeveloperBillingOptionParamsAndroid): Variant_NullType_DeveloperBillingOptionParamsAndroid = Second(value)
  }
}
