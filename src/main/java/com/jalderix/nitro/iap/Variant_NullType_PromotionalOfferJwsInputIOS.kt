/*
 * Stores one value that is either a NullType or a PromotionalOfferJwsInputIOS, and the case is
 * fixed when First, Second or a create overload builds it. Callers then read it through match, the
 * boolean predicates, the nullable accessors, or the reified asType/isType helpers.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant "NullType | PromotionalOfferJwsInputIOS".
 */
sealed class Variant_NullType_PromotionalOfferJwsInputIOS {
  data class First(val value: NullType): Variant_NullType_PromotionalOfferJwsInputIOS()
  /**
   * As a data class it compares by value, so two Second wrappers around equal inputs are equal and
   * share a hashCode.
   */
  data class Second(val value: PromotionalOfferJwsInputIOS): Variant_NullType_PromotionalOfferJwsInputIOS()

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

  fun asSecondOrNull(): PromotionalOfferJwsInputIOS? = when (this) {
    is First -> null
    is Second -> value
  }

  fun isFirst(): Boolean = when (this) {
    is First -> true
    is Second -> false
  }

  /**
   * This is the complement of isFirst, so exactly one of the two is true for any instance.
   */
  fun isSecond(): Boolean = when (this) {
    is First -> false
    is Second -> true
  }

  fun <R> match(first: (NullType) -> R, second: (PromotionalOfferJwsInputIOS) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    @JvmStatic
    fun create(value: NullType): Variant_NullType_PromotionalOfferJwsInputIOS = First(value)

    @JvmStatic
    fun create(value: PromotionalOfferJwsInputIOS): Variant_NullType_PromotionalOfferJwsInputIOS = Second(value)
  }
}
