/*
 * Carries one value that is either a NullType or a PendingPurchaseUpdateAndroid, chosen by which
 * subclass or create overload builds it. Consumers branch on the case with match, the
 * isFirst/isSecond predicates, the OrNull accessors, or the reified type checks.
 */
package com.jalderix.nitro.iap

import com.jalderix.nitro.core.NullType

/**
 * Represents the variant "NullType | PendingPurchaseUpdateAndroid".
 */
sealed class Variant_NullType_PendingPurchaseUpdateAndroid {
  data class First(val value: NullType): Variant_NullType_PendingPurchaseUpdateAndroid()
  data class Second(val value: PendingPurchaseUpdateAndroid): Variant_NullType_PendingPurchaseUpdateAndroid()

  inline fun <reified T> asType(): T = when (this) {
    is First -> value as T
    is Second -> value as T
  }

  /**
   * This tests the held value rather than the wrapper, so isType<PendingPurchaseUpdateAndroid>()
   * is true only for a Second.
   */
  inline fun <reified T> isType(): Boolean = when (this) {
    is First -> value is T
    is Second -> value is T
  }

  fun asFirstOrNull(): NullType? = when (this) {
    is First -> value
    is Second -> null
  }

  fun asSecondOrNull(): PendingPurchaseUpdateAndroid? = when (this) {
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

  fun <R> match(first: (NullType) -> R, second: (PendingPurchaseUpdateAndroid) -> R): R = when (this) {
    is First -> first(value)
    is Second -> second(value)
  }

  companion object {
    /**
     * JvmStatic exposes both overloads as static methods, so Java callers can call create(value)
     * without going through Companion; the argument's static type picks the case.
     */
    @JvmStatic
    fun create(value: NullType): Variant_NullType_PendingPurchaseUpdateAndroid = First(value)

    @JvmStatic
    fun create(value: PendingPurchaseUpdateAndroid): Variant_NullType_PendingPurchaseUpdateAndroid = Second(value)
  }
}
